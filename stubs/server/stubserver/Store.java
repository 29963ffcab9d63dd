// Stand-in for the app's backend servers: the data it serves and what the app posts, kept in memory.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server's data, in memory: one group of plain collections per part of the server
 * (each part adds its own fields and fills them from its seed in the constructor).
 */
public class Store {

    // ---- news (NewsApi): columns, their news, pushes ----

    /** columns: classid → column */
    public final Map<String, Channel> channels = Collections.synchronizedMap(new LinkedHashMap<>());
    /** every news item, of all columns */
    public final List<News> news = new CopyOnWriteArrayList<>();
    /** the full text of a news where it has more than its summary: id → text (TodayNewsApi reads it aloud) */
    public final Map<String, String> newsTexts = new ConcurrentHashMap<>();
    /** the column of the Xinhunan audio-visual tab's 视频 page: classid → column (not among the news tab's columns) */
    public final Map<String, Channel> mediaChannels = Collections.synchronizedMap(new LinkedHashMap<>());
    /** the columns of the cloud app's audio-visual tab (app/getmenu type=shiting) */
    public final List<String> shitingColumns = new CopyOnWriteArrayList<>(new String[]{"3", "100"});
    /** pushed news, in the order they were pushed */
    public final List<Push> pushes = new CopyOnWriteArrayList<>();

    public Store() {
        NewsSeed.fill(this);
        ServiceSeed.fill(this);
    }

    /** the news of a column, newest first (empty for a column without news or an unknown one) */
    public List<News> newsOf(String classId) {
        List<News> result = new ArrayList<>();
        for (News item : news) {
            if (item.classId.equals(classId)) {
                result.add(item);
            }
        }
        result.sort(Comparator.comparingLong((News item) -> item.publishTime).reversed());
        return result;
    }

    public News newsById(String id) {
        for (News item : news) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    public static class Channel {
        public final String classId;
        public final String name;

        public Channel(String classId, String name) {
            this.classId = classId;
            this.name = name;
        }
    }

    public static class News {
        public final String id;
        public final String classId;
        public final String title;
        public final String summary;
        /** seconds since the epoch */
        public final long publishTime;
        /** path of its picture on this server, e.g. images/news/1001.png */
        public final String picture;
        /** "0" an article, "1" a picture set (NewsApi adds its three pictures), "4" a video (NewsApi adds its video) */
        public final String isAtlas;
        public final String tag;

        public News(String id, String classId, String title, String summary, long publishTime, String picture,
                    String isAtlas, String tag) {
            this.id = id;
            this.classId = classId;
            this.title = title;
            this.summary = summary;
            this.publishTime = publishTime;
            this.picture = picture;
            this.isAtlas = isAtlas;
            this.tag = tag;
        }
    }

    public static class Push {
        public final String newsId;
        /** the user it was pushed to; null: everybody */
        public final String userId;
        /** seconds since the epoch */
        public final long pushTime;

        public Push(String newsId, String userId, long pushTime) {
            this.newsId = newsId;
            this.userId = userId;
            this.pushTime = pushTime;
        }
    }

    /** video plays: video_id → times played (NewsListApi) */
    public final Map<String, Integer> videoHits = new ConcurrentHashMap<>();
    /** video likes: video_id → the users (uid, oauth_token or deviceid) who liked it (NewsListApi) */
    public final Map<String, Set<String>> videoZans = new ConcurrentHashMap<>();
    /** local POIs (生活服务) by their service column, in the order listed (NewsListApi) */
    public final List<Poi> pois = NewsListApi.seedPois();
    /** the local tab's channels: classid → channel (not among the news tab's columns) */
    public final Map<String, Channel> localChannels = Collections.synchronizedMap(new LinkedHashMap<>());
    /** the local tab's cities and their channels (LocalApi); their news are in {@link #news} */
    final List<LocalApi.City> localCities = LocalApi.seed(this);

    /** a column of the news tab or a local channel */
    public Channel channelOf(String classId) {
        Channel channel = channels.containsKey(classId) ? channels.get(classId) : mediaChannels.get(classId);
        return channel != null ? channel : localChannels.get(classId);
    }

    public static class Poi {
        public final int id;
        /** the service column (classid) it is listed in */
        public final String classId;
        public final String name;
        public final String address;
        /** path of its picture on this server */
        public final String picture;
        public final String phone;
        /** tags, separated by '，' */
        public final String keys;
        public final double latitude;
        public final double longitude;
        public final float score;

        public Poi(int id, String classId, String name, String address, String picture, String phone, String keys,
                   double latitude, double longitude, float score) {
            this.id = id;
            this.classId = classId;
            this.name = name;
            this.address = address;
            this.picture = picture;
            this.phone = phone;
            this.keys = keys;
            this.latitude = latitude;
            this.longitude = longitude;
            this.score = score;
        }
    }

    // ---- user-grow, xiangwen/ts, cloud and RMT v4 (UserGrowApi, TsApi, CloudApi, RmtApi) ----

    /** pop-up messages of the user-grow api, each shown once to every logged-in user */
    public final List<PopMessage> popMessages = new CopyOnWriteArrayList<>();
    /** oauth_token → ids of the pop-up messages already shown to that user */
    public final Map<String, Set<String>> popShown = new ConcurrentHashMap<>();
    /** appid → the domains of its GBS white list */
    public final Map<String, List<String>> gbsWhiteLists = new ConcurrentHashMap<>();
    /** upload tokens handed out by xw/index/getOssToken: token → the key it lets upload */
    public final Map<String, String> uploadTokens = new ConcurrentHashMap<>();
    /** uploaded files: key → content (served under uploads/{key}) */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** comments posted to api.php, in the order posted */
    public final List<Comment> comments = new CopyOnWriteArrayList<>();
    /** media accounts (新湖南号): account_id → account */
    public final Map<String, MediaAccount> mediaAccounts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** the news of the media accounts (classId: the account_id) */
    public final List<News> mediaNews = new CopyOnWriteArrayList<>();
    /** column news published by a media account: news id → account_id */
    public final Map<String, String> newsMedia = new ConcurrentHashMap<>();
    /** who follows which media account, in the order followed */
    public final List<Follow> follows = new CopyOnWriteArrayList<>();
    /** articles recommended to media accounts (v4/media/recommend), in the order recommended */
    public final List<MediaRecommend> mediaRecommends = new CopyOnWriteArrayList<>();
    /** favourites (v4/user/get_store), in the order added */
    public final List<Favourite> favourites = new CopyOnWriteArrayList<>();

    public static class PopMessage {
        public final String id;
        /** "3": a policy document */
        public final String typeId;
        public final String tagTypeId;
        public final String jumpUrl;
        /** path of the sender's avatar on this server */
        public final String avatar;
        public final String username;

        public PopMessage(String id, String typeId, String tagTypeId, String jumpUrl, String avatar, String username) {
            this.id = id;
            this.typeId = typeId;
            this.tagTypeId = tagTypeId;
            this.jumpUrl = jumpUrl;
            this.avatar = avatar;
            this.username = username;
        }
    }

    public static class Comment {
        public final String id;
        /** the news or the complaint (爆料) commented on */
        public final String newsId;
        /** "1": newsId is a news id, else a complaint id */
        public final String isNews;
        public final String userId;
        public final String userName;
        public final String content;
        /** seconds since the epoch */
        public final long addTime;

        public Comment(String id, String newsId, String isNews, String userId, String userName, String content,
                       long addTime) {
            this.id = id;
            this.newsId = newsId;
            this.isNews = isNews;
            this.userId = userId;
            this.userName = userName;
            this.content = content;
            this.addTime = addTime;
        }
    }

    public static class MediaAccount {
        public final String id;
        public final String name;
        public final String desc;
        public final String certificate;
        public final String ip;
        /** fans from before this server started */
        public final int fans;
        public final int supports;

        public MediaAccount(String id, String name, String desc, String certificate, String ip, int fans, int supports) {
            this.id = id;
            this.name = name;
            this.desc = desc;
            this.certificate = certificate;
            this.ip = ip;
            this.fans = fans;
            this.supports = supports;
        }
    }

    public static class Follow {
        /** the follower: uid or oauth_token */
        public final String user;
        public final String accountId;
        /** seconds since the epoch */
        public final long time;

        public Follow(String user, String accountId, long time) {
            this.user = user;
            this.accountId = accountId;
            this.time = time;
        }
    }

    public static class MediaRecommend {
        /** the recommender: oauth_token */
        public final String user;
        public final String accountId;
        public final String title;
        public final String author;
        public final String content;
        public final String url;
        public final String img;
        /** seconds since the epoch */
        public final long time;

        public MediaRecommend(String user, String accountId, String title, String author, String content, String url,
                              String img, long time) {
            this.user = user;
            this.accountId = accountId;
            this.title = title;
            this.author = author;
            this.content = content;
            this.url = url;
            this.img = img;
            this.time = time;
        }
    }

    public static class Favourite {
        /** uid or oauth_token */
        public final String user;
        public final String newsId;
        public final String title;
        public final String url;
        /** seconds since the epoch */
        public final long time;

        public Favourite(String user, String newsId, String title, String url, long time) {
            this.user = user;
            this.newsId = newsId;
            this.title = title;
            this.url = url;
            this.time = time;
        }
    }

    // ---- app config and weather (AppConfigApi) ----

    /** appid → the app's config as its admin set it (the data of app/getconfig: tabs, share, news_top_bg, ...) */
    public final Map<String, Map<String, Object>> appConfigs = AppConfigApi.seedConfigs();
    /** the weather now: city → {condition, temperature} */
    public final Map<String, String[]> weather = AppConfigApi.seedWeather();
    /** the city of a weather request located by ip */
    public volatile String weatherCity = "长沙";

    // ---- user-grow points, app info, promotion (PointsApi) and error reports (PushApi) ----

    /** the point rules (tasks) of the user-grow system: rule → the points it gives */
    public final Map<String, Integer> pointRules = PointsApi.seedRules();
    /** the users the user-grow system knows: oauth_token, or an account's uid → user (an unknown token: login expired) */
    public final Map<String, PointsUser> pointsUsers = new ConcurrentHashMap<>();
    /** appid → its user-grow flags */
    public final Map<String, AppInfo> appInfos = new ConcurrentHashMap<>(PointsApi.seedApps());
    /** the user codes the promotion page was handed out to */
    public final Set<String> promoted = ConcurrentHashMap.newKeySet();
    /** the error reports the app posted (decrypted errorMessage: the failing request as json), in the order posted */
    public final List<String> errorReports = new CopyOnWriteArrayList<>();

    public static class PointsUser {
        public final String name;
        /** the points earned, in the order earned */
        public final List<PointsRecord> records = new CopyOnWriteArrayList<>();

        public PointsUser(String name) {
            this.name = name;
        }
    }

    public static class PointsRecord {
        /** a key of pointRules */
        public final String rule;
        public final int points;
        /** the day earned, yyyy-MM-dd */
        public final String date;

        public PointsRecord(String rule, int points, String date) {
            this.rule = rule;
            this.points = points;
            this.date = date;
        }
    }

    public static class AppInfo {
        public final String name;
        public final boolean points;
        public final boolean promote;

        public AppInfo(String name, boolean points, boolean promote) {
            this.name = name;
            this.points = points;
            this.promote = promote;
        }
    }

    // ---- watch TV (WatchTvApi): live programmes and entrances ----

    /** programmes: upcoming, live or replay by the clock */
    public final List<TvProgramme> tvProgrammes = new CopyOnWriteArrayList<>();
    /** entrances (icons) by type, e.g. tv_icon */
    public final List<TvEntrance> tvEntrances = new CopyOnWriteArrayList<>();

    {
        WatchTvApi.seed(this);
    }

    public static class TvProgramme {
        public final String id;
        public final String title;
        /** seconds since the epoch */
        public final long start;
        public final long end;
        public final String picture;

        public TvProgramme(String id, String title, long start, long end, String picture) {
            this.id = id;
            this.title = title;
            this.start = start;
            this.end = end;
            this.picture = picture;
        }
    }

    public static class TvEntrance {
        public final String type;
        public final String picture;
        public final String url;

        public TvEntrance(String type, String picture, String url) {
            this.type = type;
            this.picture = picture;
            this.url = url;
        }
    }

    /** user accounts: mobile → account (seeded: 13800000000 / 123456, and the two Ben accounts of the Ben videos below) */
    public final Map<String, Account> accounts = Collections.synchronizedMap(new LinkedHashMap<>());

    {
        accounts.put("13800000000", new Account("10001", "13800000000", "123456", "湘江读者"));
    }

    /** an account; a login hands out a token valid until tokenExpires (ms), a logout drops it */
    public static class Account {
        public final String uid;
        public final String mobile;
        public String password;
        public String nickname;
        public String photo = "";
        public final long dateline = System.currentTimeMillis() / 1000;
        public String token;
        public long tokenExpires;

        public Account(String uid, String mobile, String password, String nickname) {
            this.uid = uid;
            this.mobile = mobile;
            this.password = password;
            this.nickname = nickname;
        }
    }

    // ---- government Q&A (WenZhengApi): carousel, entrances, complaints ----

    /** the carousel of the Q&A page */
    public final List<WenZhengLbo> wenZhengLbo = new CopyOnWriteArrayList<>();
    /** the entrance grid of the Q&A page */
    public final List<WenZhengEntrance> wenZhengEntrances = new CopyOnWriteArrayList<>();
    /** complaints, in the order they were posted */
    public final List<WenZheng> wenZhengs = Collections.synchronizedList(new ArrayList<>());

    {
        WenZhengApi.seed(this);
    }

    public static class WenZhengLbo {
        public final int id;
        public final String title;
        public final String url;
        public final String picture;
        /** seconds since the epoch */
        public final long publishTime;

        public WenZhengLbo(int id, String title, String url, String picture, long publishTime) {
            this.id = id;
            this.title = title;
            this.url = url;
            this.picture = picture;
            this.publishTime = publishTime;
        }
    }

    public static class WenZhengEntrance {
        public final String title;
        public final String picture;
        public final String url;

        public WenZhengEntrance(String title, String picture, String url) {
            this.title = title;
            this.picture = picture;
            this.url = url;
        }
    }

    public static class WenZheng {
        public final int id;
        public final String title;
        public final String content;
        public final String govName;
        public final String status;
        public final String createTime;
        public final String nickname;
        /** views of its detail */
        public int hits;
        /** the county app it was published in ("": a seeded one, of the apps 4 and 47) */
        public String appId = "";

        public WenZheng(int id, String title, String content, String govName, String status, String createTime,
                        String nickname) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.govName = govName;
            this.status = status;
            this.createTime = createTime;
            this.nickname = nickname;
        }
    }

    // ---- comments on news (CommentApi): comments and replies, likes ----

    /** comments and replies on news, in the order posted */
    public final List<NewsComment> newsComments = new CopyOnWriteArrayList<>();

    /** a comment (replyTo empty) or a reply (replyTo: the comment's id) */
    public static class NewsComment {
        public final String id;
        public final String newsId;
        public final String replyTo;
        public final int type;
        public final String userId;
        public final String userName;
        public final String avatar;
        public final String content;
        /** seconds since the epoch */
        public final long addTime;
        public final String address;
        public final List<String> imgs;
        public int upvote;
        public int digest;
        /** who liked it (uid, else device id) */
        public final Set<String> likedBy = ConcurrentHashMap.newKeySet();
        public boolean deleted;

        public NewsComment(String id, String newsId, String replyTo, int type, String userId, String userName, String avatar,
                           String content, long addTime, String address, List<String> imgs) {
            this.id = id;
            this.newsId = newsId;
            this.replyTo = replyTo;
            this.type = type;
            this.userId = userId;
            this.userName = userName;
            this.avatar = avatar;
            this.content = content;
            this.addTime = addTime;
            this.address = address;
            this.imgs = imgs;
        }
    }

    /** 湘问 complaints, in the order filed (seeded by XiangWenApi) */
    public final List<XwComplaint> xwComplaints = new CopyOnWriteArrayList<>();

    /** a 湘问 complaint; owner: the uid of the account that filed it (null: filed without login) */
    public static class XwComplaint {
        public final String id;
        public final int cid;
        public final String area;
        public final String title;
        public final String content;
        public final String name;
        public final String mobile;
        public final String owner;
        public final List<String> imgs;
        /** seconds since the epoch */
        public final long time;
        /** the official reply; null: not replied yet */
        public volatile String reply;
        public volatile boolean featured;

        public XwComplaint(String id, int cid, String area, String title, String content, String name, String mobile,
                           String owner, List<String> imgs, long time) {
            this.id = id;
            this.cid = cid;
            this.area = area;
            this.title = title;
            this.content = content;
            this.name = name;
            this.mobile = mobile;
            this.owner = owner;
            this.imgs = imgs;
            this.time = time;
        }
    }

    /** the old xiangwen platform's topics (XWTsApi), in the order they came */
    public final List<XwTopic> xwTopics = new CopyOnWriteArrayList<>();

    public static class XwTopic {
        public final int id;
        /** 1 complaint, 2 consult, 3 suggest */
        public final int cid;
        public final String area;
        public final String uid;
        public final String name;
        public final String mobile;
        public final String title;
        public final String content;
        public final String company;
        public final String address;
        public final String location;
        public final List<String> imgs;
        /** seconds since the epoch */
        public final long time;
        public final java.util.concurrent.atomic.AtomicInteger views = new java.util.concurrent.atomic.AtomicInteger();
        /** who liked it (uid or device id) */
        public final Set<String> likes = ConcurrentHashMap.newKeySet();

        public XwTopic(int id, int cid, String area, String uid, String name, String mobile, String title, String content,
                       String company, String address, String location, List<String> imgs, long time) {
            this.id = id;
            this.cid = cid;
            this.area = area;
            this.uid = uid;
            this.name = name;
            this.mobile = mobile;
            this.title = title;
            this.content = content;
            this.company = company;
            this.address = address;
            this.location = location;
            this.imgs = imgs;
            this.time = time;
        }
    }

    // ---- Ben short video (VideoApi): submission channels and submitted videos ----

    /** the channels a Ben video can be submitted to: id, name */
    public final Map<String, String> benChannels = Collections.synchronizedMap(new LinkedHashMap<>());

    {
        benChannels.put("1", "生活");
        benChannels.put("2", "随手拍");
    }

    /** the channels of the witness videos (wxhnpush.php get_channel_class): id, name */
    public final Map<String, String> witnessChannels = Collections.synchronizedMap(new LinkedHashMap<>());

    {
        witnessChannels.put("5", "身边事");
        witnessChannels.put("6", "美景");
    }

    /** submitted Ben videos, oldest first */
    public final List<BenVideo> benVideos = new CopyOnWriteArrayList<>();

    {
        // 已有的本视频：两个本客（账号 13700000001、13700000002，密码 123456）投稿的，视频和封面是本服务器上的地址（videos/、images/）
        accounts.put("13700000001", new Account("30001", "13700000001", "123456", "桂阳小林"));
        accounts.put("13700000002", new Account("30002", "13700000002", "123456", "江边阿强"));
        benVideos.add(new BenVideo("1", "30001", "1", "蔡伦竹海的清晨", "videos/b1.mp4", "images/ben/1.png"));
        benVideos.add(new BenVideo("2", "30002", "2", "渔船归港", "videos/b2.mp4", "images/ben/2.png"));
        benVideos.add(new BenVideo("3", "30001", "2", "古街的米粉店", "videos/b3.mp4", "images/ben/3.png"));
    }

    public static class BenVideo {
        public final String id;
        public final String uid;
        public final String classId;
        public final String title;
        public final String videoUrl;
        public final String imageUrl;
        public final long addTime = System.currentTimeMillis() / 1000;

        public BenVideo(String id, String uid, String classId, String title, String videoUrl, String imageUrl) {
            this.id = id;
            this.uid = uid;
            this.classId = classId;
            this.title = title;
            this.videoUrl = videoUrl;
            this.imageUrl = imageUrl;
        }
    }

    /** pay orders (收银台): orderId → order (one seeded: A1 of 13800000000); a payOrder hands out a UnionPay transaction number (tn) */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();

    {
        // an unpaid order of the seeded account, for the cashier (/pay/cashier, orderId A1)
        orders.put("A1", new Order("A1", "10001", "年度会员", "12.50"));
    }

    public static class Order {
        public final String orderId;
        public final String uid;
        public final String goods;
        public final String payAmount;
        public String payType = "";
        public String orderStatus = "UNPAID";
        public String tn;

        public Order(String orderId, String uid, String goods, String payAmount) {
            this.orderId = orderId;
            this.uid = uid;
            this.goods = goods;
            this.payAmount = payAmount;
        }
    }

    // ---- witness videos (VideoApi, cgi actions *_witness*) ----

    /** submitted witness videos, oldest first */
    public final List<WitnessVideo> witnesses = new CopyOnWriteArrayList<>();

    {
        // 已有的见证视频：视频和封面是本服务器上的地址（videos/、images/）
        witnesses.add(new WitnessVideo("1", "20002", "湘水渔人", "5", "暴雨后的社区排水", "", "videos/w1.mp4", "images/witness/1.png"));
        witnesses.add(new WitnessVideo("2", "20002", "湘水渔人", "6", "橘子洲头的晚霞", "", "videos/w2.mp4", "images/witness/2.png"));
        witnesses.add(new WitnessVideo("3", "20003", "岳麓山下", "6", "岳麓山的红枫", "", "videos/w3.mp4", "images/witness/3.png"));
    }

    public static class WitnessVideo {
        public final String id;
        public final String uid;
        public final String username;
        public final String classId;
        public final String title;
        public final String content;
        public final String video;
        public final String picture;
        public final long addTime = System.currentTimeMillis() / 1000;
        public final java.util.concurrent.atomic.AtomicInteger upvote = new java.util.concurrent.atomic.AtomicInteger();
        /** comments and replies, oldest first */
        public final List<WitnessComment> comments = new CopyOnWriteArrayList<>();

        public WitnessVideo(String id, String uid, String username, String classId, String title, String content,
                            String video, String picture) {
            this.id = id;
            this.uid = uid;
            this.username = username;
            this.classId = classId;
            this.title = title;
            this.content = content;
            this.video = video;
            this.picture = picture;
        }
    }

    /** a comment on a witness video; a reply names the comment it answers in cid ("" for a comment) */
    public static class WitnessComment {
        public final String id;
        public final String cid;
        public final String uid;
        public final String username;
        public final String content;
        public final long addTime = System.currentTimeMillis() / 1000;

        public WitnessComment(String id, String cid, String uid, String username, String content) {
            this.id = id;
            this.cid = cid;
            this.uid = uid;
            this.username = username;
            this.content = content;
        }
    }

    // ---- 响应 (XiangYingApi): what people report, by type, and the answers ----

    /** the types of a report: id → name */
    public final Map<String, String> xiangYingTypes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** the reports, oldest first */
    public final List<XiangYing> xiangYings = new CopyOnWriteArrayList<>();

    {
        XiangYingApi.seed(this);
    }

    public static class XiangYing {
        public final String id;
        public final String typeId;
        public final String title;
        public final String content;
        public final String nickname;
        public final long addTime;
        /** the answer and who gave it ("" while unanswered) */
        public String reply = "";
        public String replyDept = "";

        public XiangYing(String id, String typeId, String title, String content, String nickname, long addTime) {
            this.id = id;
            this.typeId = typeId;
            this.title = title;
            this.content = content;
            this.nickname = nickname;
            this.addTime = addTime;
        }
    }
}
