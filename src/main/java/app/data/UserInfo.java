/*
 * Keeps the account's VIP status, read from the "user_info" preference when the object is created
 * and updated from the server. refresh stores the server response string and reloads it through
 * load. It posts BecomeVIPMessage on EventBus only when the user changes from non-VIP to VIP. The
 * caller's callback then gets the response, or null.
 */
package app.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.prisanex.box.BaseApplication;

import app.callback.ResultCallback;
import app.model.BaseModel;
import app.model.VipStatus;
import app.network.ApiClient;
import app.network.ResponseListener;

import common.util.EventBus;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * 负责处理账号的信息
 */
public class UserInfo {

    public static UserInfo instance;
    /**
     * Null until a stored or fetched status exists.
     */
    public VipStatus user;

    public UserInfo() {
        load();
    }

    public static UserInfo getInstance() {
        if (instance == null) {
            synchronized (UserInfo.class) {
                if (instance == null) {
                    instance = new UserInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Leaves user unchanged when nothing is stored.
     */
    public void load() {
        String json = SPUtils.getInstance().getString("user_info", null);
        if (!TextUtils.isEmpty(json)) {
            user = new Gson().fromJson(json, VipStatus.class);
        }
    }

    /**
     * With no stored user the account counts as non-VIP.
     */
    public boolean isVip() {
        if (user == null) {
            return false;
        } else {
            return user.isVip;
        }
    }

    public void refresh(final ResultCallback callback) {
        ApiClient client = ApiClient.getInstance(BaseApplication.instance);
        client.fetchUser(new ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseModel result = (VipStatus) o;
                LogUtils.d("UserHelper", "result = " + result);
                if (result != null) {
                    // Stored as a string that load parses back with Gson, so the in-memory user
                    // always matches what is saved.
                    SPUtils.getInstance().put("user_info", result.toString());
                    // Read before load replaces user, so this compares old and new state: false
                    // then true posts the event, while true then true posts nothing.
                    boolean oldIsVip = isVip();
                    load();
                    boolean newIsVip = isVip();
                    if (!oldIsVip && newIsVip) {
                        EventBus.post("BecomeVIPMessage", null);
                    }
                }
                if (callback != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public void onError() {
                // Errors leave the stored user unchanged.
                LogUtils.d("UserHelper", "onFailure");
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }
}
