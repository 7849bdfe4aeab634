/*
 * Holds one integer star value, 0 until setStar is called.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Official_Star {

    /**
     * 正常返回数据
     * **/
    public int star;

    public void setStar(int star){
        this.star = star;
    }

    public int getStar() {
        return star;
    }
}
