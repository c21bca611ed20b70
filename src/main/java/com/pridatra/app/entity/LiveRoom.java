/*
 * Holds one live room's data and picks which stream URL a player should open: streamer and match
 * details, stream addresses and series info. getCustomerLiveType folds isVirtual and liveMode into
 * a type of 0, 1, 2 or -1, and getPlayUrl and getPlayUrlArray branch on it. Type 0 uses the room's
 * own flv, m3u8 or rtmp address, and the other types use the three virtual stream slots. Type 2
 * may first use the series video while the series start is still ahead. getPlayUrl fills
 * playPostion from getFlvPosition while it is -1, so that field, or setPlayPostion, decides which
 * slot type 1 tries first. getLeftTime and getStartSerTime derive timing from the series start
 * time through CommonUtil.
 */
package com.pridatra.app.entity;

import android.text.TextUtils;

import com.pridatra.app.tools.CommonUtil;

import java.io.Serializable;

public class LiveRoom implements Serializable {

    private int likeCount;
    private int maxHeat;
    private int liveStatus;
    /**
     * 0 selects the room's own stream (type 0). getCustomerLiveType, getShowPlatformName and
     * getShowRoomId treat exactly 1 as a virtual room.
     */
    private int isVirtual;
    private int userId;
    /**
     * A value of 2 turns any non-zero isVirtual into type 2, and getLeftTime requires it.
     */
    private int liveMode;
    private String username;
    private String nickname;
    private String avatar;
    private String roomPic;
    private String roomTitle;
    private String pushUrl;
    /**
     * playUrlRtmp, playUrlFlv and playUrlM3u8 are the addresses used for type 0 rooms.
     */
    private String playUrlRtmp;
    private String playUrlFlv;
    private String playUrlM3u8;
    private String imChatRoomId;
    private String virtualRoomId;

    /**
     * The three virtual stream slots, indexed 0, 1 and 2 by playPostion, getFlvUrl and
     * getFlvPosition. Any slot may be null or empty, and the selection code skips empty ones where
     * another slot is left.
     */
    private String virtualStreamUrl1;
    private String virtualStreamUrl2;
    private String virtualStreamUrl3;

    /**
     * May be null, in which case getSerTime and getSerPlayUrl return an empty string. Java
     * serialization of a LiveRoom also serializes this object when it is set.
     */
    private SeriesData seriesData;

    /**
     * 比赛图标的url地址
     */
    private String gameIcon;

    private String virtualPlatformName;
    private long urlExpiredTime;

    private long gameId;
    private long roomId;
    private long liveDuration;
    private String gameName;
    /**
     * -1 means no slot has been chosen yet. getPlayUrl replaces it with getFlvPosition, which can
     * itself return -1, so the lookup repeats on each call until some slot holds an FLV address.
     */
    private int playPostion = -1;//0  flv1 ,1 flv2,   2  flv3

    private String homeTeam;
    private String awayTeam;
    private int currentStage;
    private long seriesId;
    private long id;
    private String seriesName;
    private int isPredictRoom = 0; //默认为0

    /**
     * Tries flv, then m3u8. If both are empty it returns rtmp as it is, which can itself be null
     * or empty.
     */
    private String getShikuangUrl() {
        String result = "";
        if (!TextUtils.isEmpty(playUrlFlv)) {
            result = playUrlFlv;
        } else if (!TextUtils.isEmpty(playUrlM3u8)) {
            result = playUrlM3u8;
        } else {
            result = playUrlRtmp;
        }
        return result;
    }

    /**
     * Not a pure getter, because it may write playPostion. Example: isVirtual=1, liveMode=0, slot
     * 1 empty, slot 2 an https address containing .flv, slot 3 an rtmp address. This gives type 1,
     * getFlvPosition sets playPostion to 1, and the position 1 branch returns slot 2.
     */
    public String getPlayUrl() {
        // Runs before the type check, so type 0 and type 2 rooms also get playPostion set as a
        // side effect.
        if (playPostion == -1){
            playPostion = getFlvPosition();
        }
        if (getCustomerLiveType() == 0) {
            return getShikuangUrl();
        } else if (getCustomerLiveType() == 2) {
            // The series video is used only while getLeftTime is positive and seriesData has at
            // least one video. Otherwise the first non-empty slot is returned, or slot 3 even when
            // it is empty.
            if (getLeftTime() > 0 && !TextUtils.isEmpty(getSerPlayUrl())) {
                return getSerPlayUrl();
            } else {
                if (!TextUtils.isEmpty(virtualStreamUrl1)) {
                    return virtualStreamUrl1;
                } else if (!TextUtils.isEmpty(virtualStreamUrl2)) {
                    return virtualStreamUrl2;
                } else {
                    return virtualStreamUrl3;
                }
            }
        } else if (getCustomerLiveType() == 1) {
            // Type 1 tries the slot named by playPostion first, then the others in a fixed order.
            // The values -1, 0 and any out-of-range value all try slots 1, 2, 3.
            if (playPostion == -1) {
                if (!TextUtils.isEmpty(virtualStreamUrl1)) {
                    return virtualStreamUrl1;
                } else if (!TextUtils.isEmpty(virtualStreamUrl2)) {
                    return virtualStreamUrl2;
                } else {
                    return virtualStreamUrl3;
                }
            } else if (playPostion == 0) {
                if (!TextUtils.isEmpty(virtualStreamUrl1)) {
                    return virtualStreamUrl1;
                } else if (!TextUtils.isEmpty(virtualStreamUrl2)) {
                    return virtualStreamUrl2;
                } else {
                    return virtualStreamUrl3;
                }
            } else if (playPostion == 1) {
                // Position 1 tries slot 2, then slot 1, then slot 3.
                if (!TextUtils.isEmpty(virtualStreamUrl2)) {
                    return virtualStreamUrl2;
                } else if (!TextUtils.isEmpty(virtualStreamUrl1)) {
                    return virtualStreamUrl1;
                } else {
                    return virtualStreamUrl3;
                }
            } else if (playPostion == 2) {
                // Position 2 tries slot 3, then slot 1, then slot 2, and returns slot 2 even when
                // it is empty.
                if (!TextUtils.isEmpty(virtualStreamUrl3)) {
                    return virtualStreamUrl3;
                } else if (!TextUtils.isEmpty(virtualStreamUrl1)) {
                    return virtualStreamUrl1;
                } else {
                    return virtualStreamUrl2;
                }
            } else {
                if (!TextUtils.isEmpty(virtualStreamUrl1)) {
                    return virtualStreamUrl1;
                } else if (!TextUtils.isEmpty(virtualStreamUrl2)) {
                    return virtualStreamUrl2;
                } else {
                    return virtualStreamUrl3;
                }
            }

        } else {
            // Type -1 (isVirtual neither 0 nor 1, liveMode not 2) uses the same slot 1, 2, 3
            // fallback.
            if (!TextUtils.isEmpty(virtualStreamUrl1)) {
                return virtualStreamUrl1;
            } else if (!TextUtils.isEmpty(virtualStreamUrl2)) {
                return virtualStreamUrl2;
            } else {
                return virtualStreamUrl3;

            }
        }
    }


    public String getPlayUrlFlv() {
        return playUrlFlv;
    }

    public long getId() {
        return id;
    }

    public long getGameId() {
        return gameId;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public long getLiveDuration() {
        return liveDuration;
    }

    public String getGameName() {
        return gameName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMaxHeat() {
        return maxHeat;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public String getPlayUrlRtmp() {
        return playUrlRtmp;
    }

    public String getPlayUrlM3u8() {
        return playUrlM3u8;
    }

    public String getImChatRoomId() {
        return imChatRoomId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getUsername() {
        return username;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getVirtualUrl() {
        return virtualUrl;
    }

    public String getVirtualRoomId() {
        return virtualRoomId;
    }

    public long getUrlExpiredTime() {
        return urlExpiredTime;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Read and written only through getVirtualUrl and setVirtualUrl. The play URL selection never
     * consults it.
     */
    private String virtualUrl;

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public int getCurrentStage() {
        return currentStage;
    }

    public SeriesData getSeriesData() {
        return seriesData;
    }

    public String getVirtualStreamUrl1() {
        return virtualStreamUrl1;
    }

    public String getVirtualStreamUrl2() {
        return virtualStreamUrl2;
    }

    public String getVirtualStreamUrl3() {
        return virtualStreamUrl3;
    }

    /**
     * Maps index 0, 1 and 2 to the raw slot value without any emptiness check. Any other index, -1
     * included, gives null.
     */
    public String getFlvUrl(int position) {
        switch (position) {
            case 0:
                return virtualStreamUrl1;
            case 1:
                return virtualStreamUrl2;
            case 2:
                return virtualStreamUrl3;
            default:
                return null;
        }
    }

    private boolean isFlv(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (url.contains(".flv")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first slot, in order 1, 2, 3, that isFlv accepts, or -1 if none
     * does. Example: slot 1 is an rtmp address and slot 3 is an https .flv address, so the result
     * is 2.
     */
    public int getFlvPosition() {
        if (!TextUtils.isEmpty(virtualStreamUrl1) && isFlv(virtualStreamUrl1)) {
            return 0;
        } else if (!TextUtils.isEmpty(virtualStreamUrl2) && isFlv(virtualStreamUrl2)) {
            return 1;
        } else if (!TextUtils.isEmpty(virtualStreamUrl3) && isFlv(virtualStreamUrl3)) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * 获取播放链接数组
     */
    public String[] getPlayUrlArray() {

        // The array always has three entries. Unused entries stay null, so callers must check each
        // one.
        String[] urlArray = new String[3];
        // Type 2 puts only the first non-empty slot in entry 0. Unlike getPlayUrl, it never uses
        // the series video.
        if (getCustomerLiveType() == 2) {
            if (!TextUtils.isEmpty(virtualStreamUrl1)) {
                urlArray[0] = virtualStreamUrl1;
            } else if (!TextUtils.isEmpty(virtualStreamUrl2)) {
                urlArray[0] = virtualStreamUrl2;
            } else {
                urlArray[0] = virtualStreamUrl3;
            }
            urlArray[1] = null;
            urlArray[2] = null;
        } else if (getCustomerLiveType() == 1) {
            // Type 1 copies all three slots as they are, nulls and empty strings included, so each
            // array index matches a playPostion value.
            urlArray[0] = virtualStreamUrl1;
            urlArray[1] = virtualStreamUrl2;
            urlArray[2] = virtualStreamUrl3;
        } else if (getCustomerLiveType() == 0) {
            urlArray[0] = getShikuangUrl();
            urlArray[1] = null;
            urlArray[2] = null;
        } else {
            if (!TextUtils.isEmpty(virtualStreamUrl1)) {
                urlArray[0] = virtualStreamUrl1;
            } else if (!TextUtils.isEmpty(virtualStreamUrl2)) {
                urlArray[0] = virtualStreamUrl2;
            } else {
                urlArray[0] = virtualStreamUrl3;
            }
            urlArray[1] = null;
            urlArray[2] = null;
        }
        return urlArray;
    }

    /**
     * isVirtual is tested first, so type 0 ignores liveMode. Examples: isVirtual=3 with liveMode=2
     * gives 2, isVirtual=3 with liveMode=1 gives -1, and isVirtual=1 with liveMode=2 gives 2.
     */
    public int getCustomerLiveType() {
        if (isVirtual == 0) {
            return 0;
        } else {
            if (liveMode == 2) {
                return 2;
            } else if (isVirtual == 1) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    public String getSerTime() {
        if (seriesData != null) {
            return seriesData.getStartTime();
        } else {
            return "";
        }
    }

    /**
     * Only the first entry of the series video list is used. A null seriesData, a null list or an
     * empty list each give an empty string.
     */
    public String getSerPlayUrl() {
        if (seriesData == null) {
            return "";
        }
        if (seriesData.getSeriesVideos() == null || seriesData.getSeriesVideos().size() == 0) {
            return "";
        } else {
            return seriesData.getSeriesVideos().get(0);
        }
    }

    public String getVirtualPlatformName() {
        return virtualPlatformName;
    }

    /**
     * A virtual room shows virtualPlatformName, which may be null. Every other isVirtual value
     * shows a fixed label.
     */
    public String getShowPlatformName() {
        return isVirtual == 1 ? virtualPlatformName : "熊猫主播";
    }

    /**
     * A virtual room shows the string virtualRoomId. Any other room shows the numeric roomId as
     * text.
     */
    public String getShowRoomId() {
        return isVirtual == 1 ? virtualRoomId : String.valueOf(roomId);
    }

    /**
     * Computes series start minus now, using CommonUtil.getDateTime's values, and casts the
     * difference to int. It returns -1 when the room is not in series mode or the start time is
     * empty.
     */
    public int getLeftTime() { //返回剩余时间，正数表示还没到系列赛开播时间，负数表示二次开播
        String time;
        // A non-zero isVirtual together with liveMode 2 is exactly type 2, so only type 2 rooms
        // reach the time parse.
        if (getCustomerLiveType() != 0 && liveMode == 2) {
            time = getSerTime();
        } else {
            return -1;
        }
        if (TextUtils.isEmpty(time) == false) {
            long serTime = CommonUtil.getDateTime(time);
            // The current time is formatted with currentTimeFormat and parsed back with
            // getDateTime, so both operands pass through the same parse.
            long nowTime = CommonUtil.getDateTime(CommonUtil.currentTimeFormat());
            return (int) (serTime - nowTime);
        } else {
            return -1;
        }
    }

    /**
     * Maps the left time into a cycle of 1800 units. A left time of 2000 gives 1800 - 200 = 1600,
     * and -2000 gives 200. A non-series room, whose left time is -1, gives 1. Positive left times
     * give 1 to 1800, and the others give 0 to 1799.
     */
    public int getStartSerTime() {//二次开播后直播的时间 ,返回正数
        int time = getLeftTime();
        return time > 0 ? 1800 - time % 1800 : (-time) % 1800;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMaxHeat(int maxHeat) {
        this.maxHeat = maxHeat;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setPlayUrlRtmp(String playUrlRtmp) {
        this.playUrlRtmp = playUrlRtmp;
    }

    public void setPlayUrlFlv(String playUrlFlv) {
        this.playUrlFlv = playUrlFlv;
    }

    public void setPlayUrlM3u8(String playUrlM3u8) {
        this.playUrlM3u8 = playUrlM3u8;
    }

    public void setImChatRoomId(String imChatRoomId) {
        this.imChatRoomId = imChatRoomId;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setVirtualUrl(String virtualUrl) {
        this.virtualUrl = virtualUrl;
    }

    public void setVirtualRoomId(String virtualRoomId) {
        this.virtualRoomId = virtualRoomId;
    }

    public void setUrlExpiredTime(long urlExpiredTime) {
        this.urlExpiredTime = urlExpiredTime;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setLiveDuration(long liveDuration) {
        this.liveDuration = liveDuration;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setVirtualPlatformName(String virtualPlatformName) {
        this.virtualPlatformName = virtualPlatformName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setCurrentStage(int currentStage) {
        this.currentStage = currentStage;
    }

    public void setSeriesData(SeriesData seriesData) {
        this.seriesData = seriesData;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVirtualStreamUrl1(String virtualStreamUrl1) {
        this.virtualStreamUrl1 = virtualStreamUrl1;
    }

    public void setVirtualStreamUrl2(String virtualStreamUrl2) {
        this.virtualStreamUrl2 = virtualStreamUrl2;
    }

    public void setVirtualStreamUrl3(String virtualStreamUrl3) {
        this.virtualStreamUrl3 = virtualStreamUrl3;
    }

    /**
     * Returns -1 until getPlayUrl or setPlayPostion assigns a slot, and stays -1 while no slot
     * holds an FLV address.
     */
    public int getPlayPostion() {
        return playPostion;
    }

    /**
     * Overrides the slot that type 1 tries first in getPlayUrl. Values other than 0, 1 and 2 fall
     * back to the order 1, 2, 3, and -1 makes getPlayUrl look up the FLV slot again.
     */
    public void setPlayPostion(int playPostion) {
        this.playPostion = playPostion;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public int getIsPredictRoom() {
        return isPredictRoom;
    }

    public void setIsPredictRoom(int isPredictRoom) {
        this.isPredictRoom = isPredictRoom;
    }
}
