/*
 * Subscription change event holding a class id and a column id. needJump defaults to true unless
 * setNeedJump(false) is called, and only the class id and the jump flag have setters here.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 订阅栏目变化事件
 */
public class DingyueChangeEvent {

    private String classId;
    private String columnId;
    private boolean needJump = true;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getColumnId() {
        return columnId;
    }

    public boolean isNeedJump() {
        return needJump;
    }

    public void setNeedJump(boolean needJump) {
        this.needJump = needJump;
    }
}
