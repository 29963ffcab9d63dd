/*
 * Response header fields: state code, error ID and message.
 */
package cn.com.elrotor.mobile.network.beans;

public class BaseBean {

    public int statecode;
    public int ErrorID;
    public String message;

    public BaseBean(int statecode, int errorID, String message) {

        this.statecode = statecode;
        ErrorID = errorID;
        this.message = message;
    }

    /**
     * Copies the three fields from another BaseBean.
     */
    public BaseBean(BaseBean baseBean){
        this(baseBean.statecode,baseBean.ErrorID,baseBean.message);
    }
}
