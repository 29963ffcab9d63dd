/*
 * Run from main on a desktop, this writes screen-adaptation dimension resources for one
 * resolution. It writes x1..x320 scaled by sizeWidth/320 and y1..y480 scaled by sizeHeight/480.
 * Each value is truncated to two decimals, except the last entry, which is set to the exact screen
 * size. lay_x.xml and lay_y.xml go into a values-{height}x{width} folder under a relative path, so
 * the working directory must be the project root. Missing folders are created, and a file that
 * can't be opened is only reported.
 */
package cn.com.elrotor.mobile.base.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * 创建以手机屏幕信息为维度对应的xml文件
 */
public class MakeXmlAndRunMeWithCoverage {

    /*
     * 一比尺寸确定
     */
    private static final float designWidth = 320;
    private static final float designHeight = 480;

    /**
     * {0} takes the height and {1} the width, giving folder names such as values-2328x1176.
     */
    private static final String rootPathForWindows = ".\\base\\src\\main\\res\\values-{0}x{1}\\";
    private static final String rootPath = "./base/src/main/res/values-{0}x{1}/";//设定根目录
    private final static String WTemplate = "<dimen name=\"x{0}\">{1}px</dimen>\n";
    private final static String HTemplate = "<dimen name=\"y{0}\">{1}px</dimen>\n";

    public static void main(String[] args) {
        MakeXmlAndRunMeWithCoverage.makeString(
                1176,
                2328
        );
    }

    /**
     * 根据宽高返回定制的xml文件内容
     */
    public static void makeString(int sizeWidth, int sizeHeight) {
        // 做一个X轴坐标
        StringBuffer xContent = new StringBuffer();
        xContent.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        xContent.append("<resources>");
        // For the main call w is 1176/320 = 3.675, so x100 comes out near 367.5px.
        float w = sizeWidth / designWidth;
        // The loop stops at 319; x320 is written afterwards with the exact width so that
        // full-width value has no truncation error.
        for (int i = 1; i < designWidth; i++) {
            String result = WTemplate
                    .replace("{0}", "" + i)
                    .replace("{1}", "" + change(i * w));
            xContent.append(result);
        }
        String widthResult = WTemplate
                .replace("{0}", (int) designWidth + "")
                .replace("{1}", "" + sizeWidth);
        xContent.append(widthResult);
        xContent.append("</resources>");


        // 做一个Y轴坐标
        StringBuffer yContent = new StringBuffer();
        yContent.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        yContent.append("<resources>");
        // For the main call h is 2328/480 = 4.85, so y100 is about 485px.
        float h = sizeHeight / designHeight;
        for (int i = 1; i < designHeight; i++) {
            String result = HTemplate
                    .replace("{0}", "" + i)
                    .replace("{1}", "" + change(i * h));
            yContent.append(result);
        }
        String heightResult = HTemplate
                .replace("{0}", (int) designHeight + "")
                .replace("{1}", "" + sizeHeight);
        yContent.append(heightResult);
        yContent.append("</resources>");

        /*
         * 创建配置的Values文件夹
         */
        String root = "";
        // The OS name chooses backslash or slash separators for the output path.
        if (System.getProperty("os.name").startsWith("Windows")) {
            root = rootPathForWindows.replace("{0}", "" + sizeHeight).replace("{1}", "" + sizeWidth);
        } else {
            root = rootPath.replace("{0}", "" + sizeHeight).replace("{1}", "" + sizeWidth);
        }
        File file = new File(root);
        if (!file.exists()) {
            file.mkdirs();//创建文件夹
        }
        File xfile = new File(root + "lay_x.xml");
        File yfile = new File(root + "lay_y.xml");
        /*
         * 开始填入对应的文本内容
         */
        try {
            // Both files share one try block, so if the x file cannot be opened the y file is not
            // written either; close flushes the text.
            PrintWriter pW_x = new PrintWriter(new FileOutputStream(xfile));
            pW_x.print(xContent.toString());
            pW_x.close();

            PrintWriter pW_y = new PrintWriter(new FileOutputStream(yfile));
            pW_y.print(yContent.toString());
            pW_y.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates rather than rounds: 1.239 becomes 123.9, then 123, then 1.23.
     */
    public static float change(float height) {
        return (int) (height * 100) / 100f;
    }

}
