// Stand-in for the app's backend servers: the data the user-grow, cloud and RMT v4 apis start with
// (pop-up messages, GBS white lists, media accounts and their news).
package stubserver;

import java.util.Arrays;

final class ServiceSeed {
    /** 2024-06-01 08:00 (UTC+8): the newest media news of the seed */
    static final long NEWEST = 1717200000L;

    private static final String[] TOPICS = {"全省重点项目建设观摩", "夏季消费季启动", "非遗进校园", "乡村振兴示范村巡礼",
            "高校毕业生就业服务周", "防汛抗旱工作部署", "湘江沿岸生态修复", "新型工业化推进会"};

    private ServiceSeed() {
    }

    static void fill(Store store) {
        store.popMessages.add(new Store.PopMessage("1", "1", "2", "news/1001.html", "images/media/m1001.png", "湖南日报"));
        store.popMessages.add(new Store.PopMessage("2", "3", "", "news/2001.html", "images/media/m1002.png", "长沙发布"));

        store.gbsWhiteLists.put("47", Arrays.asList("h5-cloud.example", "img.example"));
        store.gbsWhiteLists.put("79", Arrays.asList("h5-cloud.example", "h5.citynews.example", "img.example"));

        account(store, "m1001", "湖南日报", "湖南日报社官方新湖南号", "湖南日报社", 12, 35210, 120400);
        account(store, "m1002", "长沙发布", "长沙市人民政府新闻办公室", "长沙市人民政府新闻办公室", 3, 18120, 40230);
        account(store, "m1003", "湖南文旅", "好玩的湖南，都在这里", "湖南省文化和旅游厅", 2, 9650, 21500);
        // 新开的号，还没有发布新闻
        account(store, "m1004", "湘西融媒", "湘西州融媒体中心", "湘西州融媒体中心", 0, 120, 0);
        // 要闻里湖南日报发布的一条
        store.newsMedia.put("1002", "m1001");
    }

    /** an account with {@code count} news, one each hour back from {@link #NEWEST}; ids account_id-n */
    private static void account(Store store, String id, String name, String desc, String certificate, int count,
                                int fans, int supports) {
        store.mediaAccounts.put(id, new Store.MediaAccount(id, name, desc, certificate, "湖南", fans, supports));
        for (int n = 1; n <= count; n++) {
            String newsId = id + "-" + n;
            String topic = TOPICS[(n + store.mediaAccounts.size()) % TOPICS.length];
            store.mediaNews.add(new Store.News(newsId, id, name + "｜" + topic, desc + "：" + topic + "现场直击。",
                    NEWEST - (n - 1) * 3600L, "images/media/" + newsId + ".png", "0", ""));
        }
    }
}
