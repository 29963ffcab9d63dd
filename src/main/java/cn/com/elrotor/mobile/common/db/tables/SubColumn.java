/*
 * Serializable sub-column holding a single class id, initialised to an empty string rather than
 * null.
 */
package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;

/**
 * 栏目下的子栏目
 */
public class SubColumn implements Serializable {

    private static final long serialVersionUID = 1L;

    private String class_id = "";

    public String getClass_id() {
        return class_id;
    }
}
