/*
 * Holds server-supplied prices and product ids parsed by Gson, and resolves them for the purchase
 * code. When the server sent no product id, the getters fall back to the package name plus a fixed
 * suffix. getPriceAmount and getPeriodName compare a product id against those resolved ids to pick
 * a price or a period name.
 */
package app.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PriceConfig extends BaseModel {

    /**
     * Field initializers act as defaults: Gson builds the object through the no-arg constructor,
     * so keys absent from the JSON keep these values.
     */
    @SerializedName("fp")
    public int freePeriod = 0;

    @SerializedName("v_aq_price")
    public String aqPrice;

    @SerializedName("aq")
    public String aqTier = "shi";
    @SerializedName("sh")
    public String shTier = "fou";

    @SerializedName("iap_vip_product_id")
    public String vipProductId;
    @SerializedName("iap_vip_month_product_id")
    public String vipMonthProductId;
    @SerializedName("iap_vip_year_product_id")
    public String vipYearProductId;
    @SerializedName("iap_vip_aq_product_id")
    public String aqProductId;
    @SerializedName("version")
    public String version;

    @SerializedName("vip_price")
    public String vipPrice = "$5.99";
    @SerializedName("vip_month_price")
    public String vipMonthPrice = "$15.99";
    @SerializedName("vip_year_price")
    public String vipYearPrice = "$86.99";

    public String getVipProductId(Context context) {
        // A null or empty id falls back to the package name plus a suffix. For a package p this
        // gives p.vip here, and p.vipyear and p.vipmonth in the getters below.
        return TextUtils.isEmpty(vipProductId) ? context.getPackageName() + ".vip" : vipProductId;
    }

    public String getVipYearProductId(Context context) {
        return TextUtils.isEmpty(vipYearProductId) ? context.getPackageName() + ".vipyear" : vipYearProductId;
    }

    public String getVipMonthProductId(Context context) {
        return TextUtils.isEmpty(vipMonthProductId) ? context.getPackageName() + ".vipmonth" : vipMonthProductId;
    }

    /**
     * 实际商品购买金额
     */
    public float getPriceAmount(Context context, String productId) {
        String priceStr;
        // Ids are checked in week, month, year order. Any other id, including null, uses aqPrice.
        if (getVipProductId(context).equals(productId)) {
            priceStr = vipPrice;
        }  else if (getVipMonthProductId(context).equals(productId)){
            priceStr = vipMonthPrice;
        } else if (getVipYearProductId(context).equals(productId)) {
            priceStr = vipYearPrice;
        } else { // aqProductId
            priceStr = aqPrice;
        }

        float values = 0;
        if (!TextUtils.isEmpty(priceStr)) {
            // Drops the first character as a currency sign, so "$5.99" parses to 5.99. A
            // one-character string leaves nothing to parse and the result stays 0. A non-numeric
            // string also leaves 0, after the exception is printed.
            String price = priceStr.substring(1);
            if(!TextUtils.isEmpty(price)) {
                try {
                    values = Float.parseFloat(price);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        return values;
    }

    /**
     * Force AQ to Year Product
     */
    public String getAqProductId(Context context) {
        // The year id is written back into aqProductId, so later calls return it without
        // consulting the context.
        if (TextUtils.isEmpty(aqProductId)) {
            aqProductId = getVipYearProductId(context);
        }
        return aqProductId;
    }

    // 返回商品对应的周期名称
    public String getPeriodName(Context context, String productId) {
        if (getVipProductId(context).equals(productId)) {
            return "week";
        }
        if (getVipMonthProductId(context).equals(productId)) {
            return "month";
        }
        if (getVipYearProductId(context).equals(productId)) {
            return "year";
        }
        // An unmatched id returns the literal string "null", not a null reference.
        return "null";
    }

}
