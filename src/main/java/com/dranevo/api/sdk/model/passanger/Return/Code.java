/*
 * Carries one boolean, is_first_login, which getFirstLogin and setFirstLogin read and write.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class Code {
    //注册
    public boolean is_first_login ;

    public void  setFirstLogin(boolean flog){
        this.is_first_login = flog;
    }
    public boolean getFirstLogin(){
        return is_first_login;

    }
}
