/*
 * Wraps one Detail that holds a user id, a recommend code, a used-times count kept as a String,
 * and a used recommend code.
 */
package com.dranevo.api.sdk.model.passanger.Return;

@SuppressWarnings("DefaultFileTemplate")
public class RecommendCode {

    public Detail detail ;

    public Detail getDetail(){
        return detail;
    }

    public void setDetail(Detail detail1){
        this.detail =detail1;
    }




    /**
     * Detail is a non-static inner class and needs an enclosing RecommendCode instance; uid has no
     * accessors, so it is reached only as a field.
     */
    public class Detail{

        public String uid;
        public String recommend_code;
        public String used_times;
        public String used_recommend_code;

        public String getRecommend_code(){
            return recommend_code;
        }

        public void setRecommend_code(String str){
            this.recommend_code=str;

        }
        public String getUsed_times(){
            return used_times;
        }
        public void setUsed_times(String str){
            this.used_times=str;
        }
        public String getUsed_recommend_code(){
            return used_recommend_code;
        }
        public void setUsed_recommend_code(String str){
            this.used_recommend_code=str;
        }

    }
}
