/*
 * Carries a user's data as the server returns it: identity and token, money, level and experience,
 * update prompt text and links, the game list, and buoy, ad and login rule objects. Most numeric
 * values are held as strings. getAccountBean converts this into an AccountBean. It parses uid,
 * level, money and register time, copies most other values as they stand, and stores the login
 * rule as JSON text through JsonMapper.
 */
package com.calrarex.pay.pa.dto;

import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.core.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @description:   用户信息model
 */

public class UserInfo implements Serializable {

    /**
     * 帕帕91用户中心ID
     */
    private String uid;
    /**
     * 登录账号
     */
    private String account;
    /**
     * 泡泡币
     */
    private String papaMoney;
    /**
     * 注册时间
     */
    private String registerTime;

    /**
     * 头像
     */
    private String avatarSrc;
    /**
     * 性别
     */
    private int gender;
    /**
     * token串字符串
     */
    private String token;
    /**
     * 等级
     */
    private String level;
    /**
     * 当前经验,没有升级，那么就只显示exp
     */
    private String exp;
    /**
     * 升级剩余经验
     */
    private String surplusExp;


    /**
     * 接口查询的唯一id
     */
    private String code;
    /**
     * 时间戳
     */
    private String time;
    /**
     * 业务类型
     */
    private String businessid;
    /**
     * 密码
     */
    private String password;


    /**
     * 帕帕论坛账号id ;当值为 0时,表示不开启论坛
     */
    private String bbs_id;

    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 登录次数计数
     */
    private String login_num;


    /**
     * 更新标题
     */
    private String title;

    /**
     * 升级信息
     */
    private String content;

    /**
     * 更新APK地址,链接到应用宝
     */
    private String url;

    /**
     * 是否是测试服
     */
    private String is_test;

    /**
     * 获取用户接口状态
     */
    private Boolean status;

    /**
     * 游戏列表
     */
    private List<SdkMainBean> sdk_main;

    /**
     * 浮标的显示和菜单
     */
    private BuoyBean buoy;
    /**
     * 新版用户中心的下载链接
     */
    private String download_url;
    /**
     * 新版用户中心跳转按钮文案
     */
    private String button_title;

    /**
     * 账号类型 0, 1, 2, 3  [0:普通用户;1:专区用户;2:返利用户;3:月卡用户
     */
    private int account_type;

    /**
     * Message object from the response; toString prints it, but getAccountBean does not copy it.
     */
    private Msg msg;

    /**
     * Unread count kept as a string; nothing in this class parses it.
     */
    private String unread_count;
    /**
     * 登陆广告位
     */
    private LoginAd login_ad;

    /**
     * Login rule object; getAccountBean stores it in the AccountBean as JSON text, not as the
     * object itself.
     */
    private LoginRuleBean rule;

    /**
     * true:通过手机坚持的账号 false:不是手机验证码,可能有手机绑定
     */
    private boolean fromPhone = false ;

    /**
     * 手机 + 验证码
     */
    private String phoneCode  = "" ;

    /**
     * Returns an empty string rather than null unless a setter stored something else, because the
     * field starts as "".
     */
    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    /**
     * Reads false unless set, since the field starts false; getAccountBean copies this value to
     * the AccountBean unchanged.
     */
    public boolean isFromPhone() {
        return fromPhone;
    }

    public void setFromPhone(boolean fromPhone) {
        this.fromPhone = fromPhone;
    }

    public LoginRuleBean getRule() {
        return rule;
    }

    public void setRule(LoginRuleBean rule) {
        this.rule = rule;
    }

    public LoginAd getLogin_ad() {
        return login_ad;
    }

    public void setLogin_ad(LoginAd login_ad) {
        this.login_ad = login_ad;
    }

    /**
     * Account type is a primitive int, so a value never set reads as 0, which the field comment
     * lists as an ordinary user.
     */
    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public String getButton_title() {
        return button_title;
    }

    public void setButton_title(String button_title) {
        this.button_title = button_title;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    /**
     * Boxed Boolean, so it can be null when never set, and unboxing it into a boolean then throws
     * NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_test() {
        return is_test;
    }

    public void setIs_test(String is_test) {
        this.is_test = is_test;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public BuoyBean getBuoy() {
        return buoy;
    }

    public void setBuoy(BuoyBean buoy) {
        this.buoy = buoy;
    }

    /**
     * 获取本地账号对象
     */
    public AccountBean getAccountBean() {
        // Builds the local account record from this server response. Numeric values arrive as
        // strings and are parsed here. A non-numeric uid, level, papaMoney or registerTime makes
        // the parse throw NumberFormatException, and the whole call fails.
        AccountBean accountBean = new AccountBean();
        accountBean.setUserName(getAccount());
        // Fallback register time in milliseconds, kept only when the response carries no
        // registerTime.
        accountBean.setRegisterTime(System.currentTimeMillis());
        // The game name starts empty here, and nothing in this class fills it.
        accountBean.setGameName("");
        String uidStr = this.getUid();
        // An empty uid string is skipped, leaving the uid unset on the bean; level and papaMoney
        // below follow the same guard.
        if (StringUtils.isNotEmpty(uidStr)) {
            // Integer.parseInt also throws past 2147483647, so an all-digit uid such as 3000000000
            // still makes the whole call fail.
            accountBean.setUid(Integer.parseInt(uidStr));
        }
        // Gender is already an int here, so it copies without parsing.
        accountBean.setGender(this.getGender());
        accountBean.setAccount(getAccount());
        accountBean.setAvatarSrc(this.getAvatarSrc());
        // Experience stays a string and is copied unparsed, unlike level; token and surplusExp
        // below are copied the same way, with no empty check.
        accountBean.setExp(this.getExp());
        String levelStr = this.getLevel();
        if (StringUtils.isNotEmpty(levelStr)) {
            accountBean.setLevel(Integer.parseInt(levelStr));
        }
        String papaMoneyStr = this.getPapaMoney();
        if (StringUtils.isNotEmpty(papaMoneyStr)) {
            // The same int range applies to the money value, so a balance above 2147483647 throws
            // rather than being stored.
            accountBean.setPapaMoney(Integer.parseInt(papaMoneyStr));
        }
        String registerTimeStr = getRegisterTime();
        if (StringUtils.isNotEmpty(registerTimeStr)) {
            // This overrides the current-time value set above. It is parsed as a long, so a
            // thirteen-digit millisecond count fits.
            accountBean.setRegisterTime(Long.parseLong(registerTimeStr));
        }
        accountBean.setToken(this.getToken());
        accountBean.setSurplusExp(this.getSurplusExp());
        /**
         * 设置密码
         */
        accountBean.setPass(this.getPassword());
        /**
         * 设置手机号码
         */
        accountBean.setMobile(this.getMobile());

        //设置账号类型
        accountBean.setAccount_type(this.getAccount_type()) ;

        // 登录规则以json保存
        accountBean.setRule(JsonMapper.getInstance().toJson(rule)) ;

        //手机坚持的
        accountBean.setFromPhone(fromPhone);

        // phoneCode starts as "", so when nothing set it the bean receives an empty string rather
        // than null.
        accountBean.setPhoneCode(phoneCode);
        // Each call builds a fresh AccountBean, so the rule JSON reflects the rule object as it
        // stood when this method ran.
        return accountBean;
    }

    public String getLogin_num() {
        return login_num;
    }

    public void setLogin_num(String login_num) {
        this.login_num = login_num;
    }

    public String getBbs_id() {
        return bbs_id;
    }

    public void setBbs_id(String bbs_id) {
        this.bbs_id = bbs_id;
    }

    /**
     * Returns the list held by this object itself, so changes a caller makes to it show through
     * here.
     */
    public List<SdkMainBean> getSdk_main() {
        return sdk_main;
    }

    public void setSdk_main(List<SdkMainBean> sdk_main) {
        this.sdk_main = sdk_main;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPapaMoney() {
        return papaMoney;
    }

    public void setPapaMoney(String papaMoney) {
        this.papaMoney = papaMoney;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getAvatarSrc() {
        return avatarSrc;
    }

    public void setAvatarSrc(String avatarSrc) {
        this.avatarSrc = avatarSrc;
    }

    /**
     * A primitive int, so a response without gender reads as 0.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getSurplusExp() {
        return surplusExp;
    }

    public void setSurplusExp(String surplusExp) {
        this.surplusExp = surplusExp;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Prints every field except account_type, login_ad, rule, fromPhone and phoneCode; nested
     * objects use their own toString, and null fields print as null.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "uid='" + uid + '\'' +
                ", account='" + account + '\'' +
                ", papaMoney='" + papaMoney + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", avatarSrc='" + avatarSrc + '\'' +
                ", gender=" + gender +
                ", token='" + token + '\'' +
                ", level='" + level + '\'' +
                ", exp='" + exp + '\'' +
                ", surplusExp='" + surplusExp + '\'' +
                ", code='" + code + '\'' +
                ", time='" + time + '\'' +
                ", businessid='" + businessid + '\'' +
                ", password='" + password + '\'' +
                ", bbs_id='" + bbs_id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", sdk_main=" + sdk_main +
                ", buoy=" + buoy +
                ", login_num='" + login_num + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", is_test='" + is_test + '\'' +
                ", status=" + status +
                ", download_url='" + download_url + '\'' +
                ", button_title='" + button_title + '\'' +
                ", msg=" + msg +
                ", unread_count='" + unread_count + '\'' +
                '}';
    }
}
