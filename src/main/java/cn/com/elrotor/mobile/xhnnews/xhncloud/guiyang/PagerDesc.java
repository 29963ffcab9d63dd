/*
 * Holds a rectangle as its top, left, right and bottom edges. The fragment builds one from the
 * page's left, top, width and height, and its touch test reads only top and bottom. The
 * constructor takes top before left.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.guiyang;

public class PagerDesc {

    private int top, left, right, bottom;

    public PagerDesc(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
