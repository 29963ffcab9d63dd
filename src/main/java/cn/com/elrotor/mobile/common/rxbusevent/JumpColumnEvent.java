/*
 * Event naming a column to jump to by class id and column id; only the column id can be set
 * through this class.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到栏目事件
 */
public class JumpColumnEvent {

    private String classId;
    private String columnId;

    public String getClassId() {
        return classId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }
}
