/*
 * Sets up Facebook login. One CallbackManager is created statically and shared by every instance,
 * and Login registers a FacebookCallback for LoginResult on the LoginManager singleton, bound to
 * that shared manager.
 */
package com.weltarix.jihua.an.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class FBLoginListener {

    /**
     * Static, so every FBLoginListener and every caller of getManager use this one manager.
     */
    private static CallbackManager manager = CallbackManager.Factory.create();

    LoginCallBack callBack;

    public FBLoginListener(LoginCallBack callBack) {
        this.callBack = callBack;
    }

    public static CallbackManager getManager() {
        return manager;
    }

    public void getUseInfo() {
    }

    /**
     * Each call registers another callback on the shared manager.
     */
    public void Login() {
        LoginManager.getInstance().registerCallback(FBLoginListener.getManager(),
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult accessToken) {
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException exception) {
                    }
                });
    }


    public interface LoginCallBack {
        void loginSuccess();
    }

}
