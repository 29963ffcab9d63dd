/*
 * Serializable type that declares no state of its own besides its serialization version.
 */
package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;

/**
 * 乡政的领导
 */
public class XZ_leader implements Serializable {

    private static final long serialVersionUID = 1L;
}
