// Stand-in for the app's backend servers: the news it starts with (columns, their news, pushes).
package stubserver;

final class NewsSeed {
    /** 2024-06-01 08:00 (UTC+8): the newest news of the seed */
    static final long NEWEST = 1717200000L;

    private static final String[] PLACES = {"长沙", "株洲", "湘潭", "衡阳", "邵阳", "岳阳", "常德", "张家界", "益阳", "郴州",
            "永州", "怀化", "娄底", "湘西", "浏阳"};
    private static final String[] TOPICS = {"推进产业升级", "举行项目集中开工", "发布夏季旅游线路", "开展防汛演练",
            "启动新一轮城市更新", "举办人才招聘会", "新建一批口袋公园", "早稻长势良好"};

    private NewsSeed() {
    }

    static void fill(Store store) {
        column(store, "1", "要闻", 15, "0");
        column(store, "2", "湖南", 12, "0");
        column(store, "3", "图片", 4, "1");
        column(store, "100", "编辑推荐", 6, "0");
        column(store, "200", "话题·乡村振兴", 5, "0");
        column(store, "300", "专题·湘江新区十年", 6, "0");
        column(store, "400", "领导活动", 12, "0");
        // 问政 (IsAtlas 16)：点开是问政的投诉列表
        store.news.add(new Store.News("2100", "2", "问政湖南：网友投诉与部门回复", "网友反映的问题，部门一一回复。",
                NEWEST - 900, "images/news/2100.png", "16", ""));
        // 新开的栏目，还没有新闻
        store.channels.put("5", new Store.Channel("5", "文旅"));
        // 视听tab“视频”页的栏目（不在新闻tab的栏目里）：视频新闻
        store.mediaChannels.put("6", new Store.Channel("6", "视频"));
        for (int n = 1; n <= 4; n++) {
            store.news.add(new Store.News(String.valueOf(6000 + n), "6", PLACES[n] + "视频：" + TOPICS[n + 3], "",
                    NEWEST - n * 2400L, "images/news/" + (6000 + n) + ".png", "4", ""));
        }

        store.pushes.add(new Store.Push("1001", null, NEWEST + 600));
        store.pushes.add(new Store.Push("2003", null, NEWEST + 300));
        store.pushes.add(new Store.Push("1004", null, NEWEST - 3600));
        store.pushes.add(new Store.Push("1006", "10001", NEWEST - 7200));
    }

    /** a column with {@code count} news, one each half hour back from {@link #NEWEST}; ids classId*1000+n */
    private static void column(Store store, String classId, String name, int count, String isAtlas) {
        store.channels.put(classId, new Store.Channel(classId, name));
        int base = Integer.parseInt(classId) * 1000;
        for (int n = 1; n <= count; n++) {
            String id = String.valueOf(base + n);
            String place = PLACES[(n - 1) % PLACES.length];
            String topic = TOPICS[(n + base / 1000) % TOPICS.length];
            String title = "1".equals(isAtlas) ? "组图：" + place + topic : place + topic;
            String summary = name + "消息：" + place + "近日" + topic + "，相关工作正有序推进。";
            store.news.add(new Store.News(id, classId, title, summary, NEWEST - (n - 1) * 1800L,
                    "images/news/" + id + ".png", isAtlas, n == 1 ? "头条" : ""));
        }
    }
}
