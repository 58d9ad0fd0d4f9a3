/*
 * Gson model reading the server's is_vip flag into isVip.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class VipStatus extends BaseModel {
    @SerializedName("is_vip")
    public boolean isVip;
}
