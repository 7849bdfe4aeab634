/*
 * Holds a payment response: a Pay wraps one Detail carrying a gateway, a data string and a
 * signature with its type.
 */
package com.dranevo.api.sdk.model.passanger.Return.pay;

public class Pay {

    public Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    /**
     * Detail is a non-static inner class, so code creating one directly needs an enclosing Pay, as
     * in pay.new Detail().
     */
    public class Detail {
        String gateway;
        public String data;
        public String alipay_sign;
        public String alipay_sign_type;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        /**
         * geteWay and seteWay read and write the gateway field.
         */
        public String geteWay() {
            return gateway;
        }

        public void seteWay(String eWay) {
            this.gateway = eWay;
        }

        /**
         * The sign accessors map onto alipay_sign and alipay_sign_type, so their names differ from
         * the fields'.
         */
        public String getSign() {
            return alipay_sign;
        }

        public void setSign(String sign) {
            this.alipay_sign = sign;
        }

        public String getSign_type() {
            return alipay_sign_type;
        }

        public void setSign_type(String sign_type) {
            this.alipay_sign_type = sign_type;
        }
    }
}
