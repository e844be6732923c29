/*
 * Plain bean with setters only; Gson reads the private fields directly, so each field name is the
 * JSON key the game sees, and a field never set is left out, since Gson skips nulls by default.
 */
package com.mm.game.spiderman.bean;

/**
 * App and device info handed to the game as JSON, one key a field.
 */
public class Appmodel {
    /**
     * Renaming any of these fields renames its JSON key; AdmanagerTest pins all five names.
     */
    private String app_id;
    private String device_id;
    private String device_model;
    private String sdk_version;
    private String system_version;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }
}
