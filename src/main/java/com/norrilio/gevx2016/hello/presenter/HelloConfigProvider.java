package com.norrilio.gevx2016.hello.presenter;

import com.norrilio.gevx2016.hello.model.HelloConfig;

public interface HelloConfigProvider {

    HelloConfig getConfig();
}
