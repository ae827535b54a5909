/*
 * Callback for receiving a loaded list of maps.
 */
package com.norrilio.gevx2016.maps;

import com.norrilio.gevx2016.model.MapResponse;

import java.util.List;

public interface MapPresentationContract {

    interface MapPresentationListener {
        void onMapsLoaded(List<MapResponse> maps);
    }
}
