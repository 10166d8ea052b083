/*
 * Stand-in for the WeBank network library (not served by any registry): the parameters of a
 * request; toJson() gives the JSON object of its fields (by default all fields, through Gson).
 */
package com.webank.normal.net;

import com.google.gson.Gson;

public abstract class BaseParam {
    public String toJson() {
        return new Gson().toJson(this);
    }
}
