/*
 * Builds an HTML string of font tags in which the first occurrence of a keyword is coloured red
 * and the text around it is given a white font colour.
 */
package cn.com.elrotor.mobile.common.router.search;

/**
 * Description 关键字高亮
 *
 */
public final class SearchKeywordUtil {
        private SearchKeywordUtil() {
        }

        public static String highlightKeyword(String keyword, String destination) {
            // An empty destination short-circuits to an empty string.
            if (!"".equals(destination)) {
                // Only the first match is used; an empty keyword matches at 0, so the leading and
                // highlighted segments come out empty.
                int index = destination.indexOf(keyword, 0);
                if (index >= 0) {
                    // Example: keyword "ab" in "xabyz" gives index 1 and end 3, so the segments
                    // are "x", "ab" and "yz".
                    int end = keyword.length() + index;
                    StringBuilder sb = new StringBuilder();
                    sb.append("<font color=\"#FFFFFFFF\">");
                    sb.append(destination.substring(0, index));
                    sb.append("</font>");
                    sb.append("<font color=\"#F6261E\">");
                    sb.append(destination.substring(index, end));
                    sb.append("</font>");
                    sb.append("<font color=\"#FFFFFFFF\">");
                    sb.append(destination.substring(end, destination.length()));
                    sb.append("</font>");
                    return sb.toString();
                }else {
                    // With no match the text comes back unchanged, without any font tags.
                    return destination;
                }
            } else {
                return "";
            }
        }


}
