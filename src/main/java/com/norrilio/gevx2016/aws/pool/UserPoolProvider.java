/*
 * Builds and hands out a CognitoUserPool in the AP_SOUTHEAST_1 region. The pool uses the pool id,
 * client id and client secret that AppConfigHolder.CognitoPoolLookup returns for one fixed key.
 * The provider is kept in a static field that initialize overwrites.
 */
package com.norrilio.gevx2016.aws.pool;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.regions.Regions;
import com.norrilio.gevx2016.AppConfigHolder;

public class UserPoolProvider {
    private static UserPoolProvider instance;
    private CognitoUserPool userPool;

    /**
     * Calls initialize first, so each call builds a new provider and pool from the given context
     * before returning it.
     */
    public static UserPoolProvider getInstance(Context context) {
        initialize(context);
        return instance;
    }

    private UserPoolProvider(Context currentContext) {
        String userPoolId = AppConfigHolder.CognitoPoolLookup.find("isca_pc_conf_2019").poolId;
        String clientId = AppConfigHolder.CognitoPoolLookup.find("isca_pc_conf_2019").clientId;
        String clientSecret = AppConfigHolder.CognitoPoolLookup.find("isca_pc_conf_2019").clientSecret;


        if (userPool == null) {
            userPool = new CognitoUserPool(currentContext, userPoolId, clientId, clientSecret,
                    Regions.AP_SOUTHEAST_1);
        }
    }

    public static void initialize(Context currentContext) {
        instance = new UserPoolProvider(currentContext);
    }

    public CognitoUserPool getUserPool() {
        return userPool;
    }
}
