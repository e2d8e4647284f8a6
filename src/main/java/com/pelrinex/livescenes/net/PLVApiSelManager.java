/*
 * Wraps chat-history, emotion, online-user, mic-status, chapter, playback-history and restriction
 * requests, each of which picks one of two request paths on every call. For most methods the
 * choice is made by PLVSignCreator.isHighSecureApiEnabled(); getRestrictJson uses
 * isStaticResourceAuthEnabled() instead. On the secure path a method collects its request values,
 * appId and a millisecond timestamp into a map. It signs that map with the app secret from
 * PolyvLiveSDKClient, calls getPlvLiveStatusApi(), and usually adds map steps that decode the
 * payload and strip its wrapper. Otherwise it calls the plain chat, chapter or JSON API, or, for
 * mic status, tries the socket first. Every method is static and the class has no fields.
 */
package com.pelrinex.livescenes.net;

import android.util.Pair;

import androidx.collection.ArrayMap;

import com.easefun.polyv.livescenes.config.PolyvLiveSDKClient;
import com.easefun.polyv.livescenes.model.PLVEmotionImageVO;
import com.pelrinex.foundationsdk.log.qos.loading.PLVQosLoadingTracer;
import com.pelrinex.foundationsdk.net.PLVResponseApiBean2;
import com.pelrinex.foundationsdk.rx.PLVRxEncryptDataFunction;
import com.pelrinex.foundationsdk.rx.PLVRxEncryptResponseFunction;
import com.pelrinex.foundationsdk.sign.PLVSignCreator;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.foundationsdk.utils.PLVReflectionUtil;
import com.pelrinex.foundationsdk.utils.PLVSugarUtil;
import com.pelrinex.foundationsdk.utils.PLVTimeUtils;
import com.pelrinex.foundationsdk.utils.PLVUtils;
import com.pelrinex.linkmic.model.PLVEncryptDataVO;
import com.pelrinex.linkmic.model.PLVMicSettingVO;
import com.pelrinex.linkmic.model.PLVMicphoneStatus;
import com.pelrinex.linkmic.model.PLVMicphoneStatusVO;
import com.pelrinex.livescenes.model.PLVEmotionImageFullVO;
import com.pelrinex.livescenes.model.PLVEmotionImageVO2;
import com.pelrinex.livescenes.model.PLVListUsersVO;
import com.pelrinex.livescenes.model.PLVLiveRestrictVO;
import com.pelrinex.livescenes.previous.model.PLVChapterDataVO;
import com.pelrinex.livescenes.socket.PLVSocketWrapper;
import com.pelrinex.thirdpart.blankj.utilcode.util.EncryptUtils;

import listener.FeedbackFieldStyle;

import function.LearnIntent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import reactive.LoadMoreException;
import reactive.ProfileState;
import reactive.CollectionsKt;

import http.ResponseBody;

public class PLVApiSelManager {

    /**
     * 获取聊天历史记录
     * @param channelId 频道id
     * @param start 起始
     * @param end 结束
     * @param fullMessage 是否获取完整消息
     * @param hasCustom 是否包含自定义消息
     * @return 回调
     */
    public static LoadMoreException<String> getChatHistory(String channelId, int start, int end, int fullMessage, int hasCustom) {
        // The timestamp is taken before the branch, so the same millisecond value is both signed
        // and sent on the secure path, and it is handed to getChatHistorySingle on the other path.
        long timestamp = System.currentTimeMillis();
        // The flag is read inside the method on each call, so the path is chosen per request.
        if (PLVSignCreator.isHighSecureApiEnabled()) {
            String appId = PolyvLiveSDKClient.getInstance().getAppId();
            String appSecret = PolyvLiveSDKClient.getInstance().getAppSecret();
            Map<String, String> map = new HashMap<>();
            map.put("timestamp", "" + timestamp);
            map.put("appId", appId);
            map.put("channelId", channelId);
            map.put("start", "" + start);
            map.put("end", "" + end);
            map.put("fullMessage", "" + fullMessage);
            map.put("hasCustom", "" + hasCustom);
            // The signature is computed only over the entries put above, so a value added to the
            // call below but not to this map is sent unsigned.
            String[] sign = PLVSignCreator.createSignWithSignatureNonceEncrypt(appSecret, map);
            // sign[0] is passed on its own earlier in the argument list, while sign[1] and sign[2]
            // follow PLVSignCreator.getSignatureMethod(); every secure call in this class uses
            // that arrangement. The PLVRxEncryptResponseFunction step turns the response into the
            // String that this method returns.
            return PLVApiManager.getPlvLiveStatusApi().getChatHistory2(
                    channelId, start, end, fullMessage, hasCustom, appId, sign[0], "" + timestamp,
                    PLVSignCreator.getSignatureMethod(), sign[1], sign[2]
            ).map(new PLVRxEncryptResponseFunction());
        } else {
            // The plain path sends hide as 0 and source as null, so getChatHistorySingle leaves
            // source out of its signature. ResponseBody2StringFunction then reduces the body to
            // the text of its data field.
            return getChatHistorySingle(channelId, start, end, fullMessage, hasCustom, 0, null, timestamp).map(new ResponseBody2StringFunction());
        }
    }

    /**
     * 获取表情图片列表
     * @param channelId 频道id
     * @param uid 用户id
     * @param pageNumber 页码
     * @param pageSize 每页数量
     * @return 回调
     */
    public static LoadMoreException<PLVResponseApiBean2<PLVEmotionImageVO>> getEmotionImages(String channelId, String uid, int pageNumber, int pageSize) {
        if (PLVSignCreator.isHighSecureApiEnabled()) {
            long timestamp = System.currentTimeMillis();
            String appId = PolyvLiveSDKClient.getInstance().getAppId();
            String appSecret = PolyvLiveSDKClient.getInstance().getAppSecret();
            Map<String, String> map = new HashMap<>();
            map.put("timestamp", "" + timestamp);
            map.put("appId", appId);
            map.put("channelId", channelId);
            map.put("pageNumber", "" + pageNumber);
            map.put("pageSize", "" + pageSize);
            // The value arrives as uid but is signed under the key userId, and it is the map key
            // that enters the signature.
            map.put("userId", uid);
            String[] sign = PLVSignCreator.createSignWithSignatureNonceEncrypt(appSecret, map);
            return PLVApiManager.getPlvLiveStatusApi().getEmotionImages2(
                    appId, channelId, uid, "" + timestamp, sign[0],
                    pageNumber, pageSize, PLVSignCreator.getSignatureMethod(), sign[1], sign[2]
            ).map(new PLVRxEncryptDataFunction<PLVEmotionImageFullVO>(PLVEmotionImageVO2.class) {
                // This accept hands the decoding step the raw getDataObj() together with the
                // isEncryption() flag, alongside the PLVEmotionImageVO2 class given to the
                // constructor.
                @Override
                public Pair<Object, Boolean> accept(PLVEmotionImageFullVO plvEncryptDataVO) {
                    return new Pair<>(plvEncryptDataVO.getDataObj(), plvEncryptDataVO.isEncryption());
                }
            }).map(new LearnIntent<PLVEmotionImageFullVO, PLVResponseApiBean2<PLVEmotionImageVO>>() {
                // The second map builds a new PLVResponseApiBean2, so callers get the same wrapper
                // type as getEmotionImagesSingle returns; code, message and status are copied
                // unchanged.
                @Override
                public PLVResponseApiBean2<PLVEmotionImageVO> apply(PLVEmotionImageFullVO plvEncryptDataVO) throws Exception {
                    PLVResponseApiBean2<PLVEmotionImageVO> responseApiBean2 = new PLVResponseApiBean2<>();
                    // mapToEmotionImageVO, a static method of the com.pelrinex model type,
                    // converts the decoded data into the imported PLVEmotionImageVO that the
                    // wrapper holds.
                    responseApiBean2.setData(com.pelrinex.livescenes.model.PLVEmotionImageVO.mapToEmotionImageVO(plvEncryptDataVO.getData()));
                    responseApiBean2.setCode(plvEncryptDataVO.getCode());
                    responseApiBean2.setMessage(plvEncryptDataVO.getMessage());
                    responseApiBean2.setStatus(plvEncryptDataVO.getStatus());
                    return responseApiBean2;
                }
            });
        } else {
            // getEmotionImagesSingle is public and can also be called directly; it always uses the
            // unsigned chat API, whatever the flag says.
            return getEmotionImagesSingle(channelId, uid, pageNumber, pageSize);
        }
    }


    /**
     * Requests the emotion list from the chat API without any signing and converts only its
     * payload type; code, message and status are passed through as received.
     */
    public static LoadMoreException<PLVResponseApiBean2<PLVEmotionImageVO>> getEmotionImagesSingle(String channelId, String uid, int pageNumber, int pageSize) {
        return PLVApiManager.getPlvApichatApi().getEmotionImages(channelId, uid, pageNumber, pageSize)
                .map(new LearnIntent<PLVResponseApiBean2<com.pelrinex.livescenes.model.PLVEmotionImageVO>, PLVResponseApiBean2<PLVEmotionImageVO>>() {
                    @Override
                    public PLVResponseApiBean2<PLVEmotionImageVO> apply(@NonNull PLVResponseApiBean2<com.pelrinex.livescenes.model.PLVEmotionImageVO> result) throws Exception {
                        PLVResponseApiBean2<PLVEmotionImageVO> returnVO = new PLVResponseApiBean2<>();
                        // Fields are copied reflectively from the com.pelrinex.livescenes.model type
                        // into the com.easefun type declared by the return.
                        returnVO.setData(PLVReflectionUtil.copyField(result.getData(), new PLVEmotionImageVO()));
                        returnVO.setCode(result.getCode());
                        returnVO.setMessage(result.getMessage());
                        returnVO.setStatus(result.getStatus());
                        return returnVO;
                    }
                });
    }

    /**
     * 获取在线用户列表
     * @param channelId 频道id
     * @param page 页码
     * @param len 每页内容数量
     * @param sessionId 会话id
     * @return 回调
     */
    public static LoadMoreException<PLVListUsersVO> getListUsers(String channelId, int page, int len, int getStatus, boolean toGetSubRooms, String sessionId){
        if (PLVSignCreator.isHighSecureApiEnabled()) {
            long timestamp = System.currentTimeMillis();
            String appId = PolyvLiveSDKClient.getInstance().getAppId();
            String appSecret = PolyvLiveSDKClient.getInstance().getAppSecret();

            Map<String, String> map = new HashMap<>();
            map.put("channelId", channelId);
            map.put("page", "" + page);
            map.put("len", "" + len);
            map.put("getStatus", "" + getStatus);
            // A boolean becomes "true" or "false" in the signed map, and a null sessionId is
            // stored as a null value, which HashMap accepts.
            map.put("toGetSubRooms", "" + toGetSubRooms);
            map.put("sessionId", sessionId);
            map.put("timestamp", "" + timestamp);
            map.put("appId", appId);
            String[] sign = PLVSignCreator.createSignWithSignatureNonceEncrypt(appSecret, map);

            return PLVApiManager.getPlvLiveStatusApi().getListUsers2(
                    channelId, page, len, getStatus, toGetSubRooms, sessionId, appId, "" + timestamp, sign[0],
                    PLVSignCreator.getSignatureMethod(), sign[1], sign[2]
            ).map(new PLVRxEncryptDataFunction<PLVEncryptDataVO<PLVListUsersVO>>(PLVListUsersVO.class) {
                // This uses the same decoding pattern as the emotion list, keyed to
                // PLVListUsersVO. The next map keeps only getData(), so code and message do not
                // reach the caller.
                @Override
                public Pair<Object, Boolean> accept(PLVEncryptDataVO<PLVListUsersVO> plvEncryptDataVO) {
                    return new Pair<>(plvEncryptDataVO.getDataObj(), plvEncryptDataVO.isEncryption());
                }
            }).map(new LearnIntent<PLVEncryptDataVO<PLVListUsersVO>, PLVListUsersVO>() {
                @Override
                public PLVListUsersVO apply(PLVEncryptDataVO<PLVListUsersVO> plvListUsersVO) throws Exception {
                    return plvListUsersVO.getData();
                }
            });
        } else {
            // The unsigned chat API already yields PLVListUsersVO, so no map steps are added on
            // this path.
            return PLVApiManager.getPlvApichatApi().getListUsers(channelId, page, len, getStatus, toGetSubRooms, sessionId);
        }
    }

    /**
     * 获取麦位状态
     * @param channelId 频道id
     * @return 回调
     */
    public static LoadMoreException<PLVMicphoneStatus> getMicphoneStatus(String channelId) {
        if (PLVSignCreator.isHighSecureApiEnabled()) {
            long timestamp = System.currentTimeMillis();
            String appId = PolyvLiveSDKClient.getInstance().getAppId();
            String appSecret = PolyvLiveSDKClient.getInstance().getAppSecret();
            Map<String, String> map = new HashMap<>();
            map.put("channelId", channelId);
            map.put("appId", appId);
            map.put("timestamp", "" + timestamp);
            String[] sign = PLVSignCreator.createSignWithSignatureNonceEncrypt(appSecret, map);

            // On the secure path the mic status comes from HTTP alone, with no socket attempt and
            // no fallback.
            return PLVApiManager.getPlvLiveStatusApi().requestMicroPhoneStatus2(
                    channelId, appId, sign[0], "" + timestamp,
                    PLVSignCreator.getSignatureMethod(), sign[1], sign[2]).map(new PLVRxEncryptDataFunction<PLVMicphoneStatusVO>(PLVMicphoneStatus.class) {
                @Override
                public Pair<Object, Boolean> accept(PLVMicphoneStatusVO plvEncryptDataVO) {
                    return new Pair<>(plvEncryptDataVO.getDataObj(), plvEncryptDataVO.isEncryption());
                }
            }).map(new LearnIntent<PLVMicphoneStatusVO, PLVMicphoneStatus>() {
                @Override
                public PLVMicphoneStatus apply(PLVMicphoneStatusVO plvMicphoneStatusVO) throws Exception {
                    return plvMicphoneStatusVO.getData();
                }
            });
        }else{
            // Without the secure flag the status is first requested over PLVSocketWrapper.
            // subscribe emits a "mic" event whose body is a JSON object with EVENT set to
            // MIC_SETTING, and the acknowledgement callback passes the result to the emitter.
            CollectionsKt<PLVMicphoneStatus> mDedicatedSocket = new CollectionsKt<PLVMicphoneStatus>() {
                @Override
                public void subscribe(@androidx.annotation.NonNull ProfileState<PLVMicphoneStatus> emitter) throws Exception {
                    PLVSocketWrapper.getInstance().emit("mic",
                            PLVGsonUtil.toJsonSimple(
                                    PLVSugarUtil.mapOf(
                                            PLVSugarUtil.pair("EVENT", "MIC_SETTING"))),
                            new FeedbackFieldStyle() {
                                @Override
                                public void call(Object... args) {
                                    try {
                                        // args[0] is cast to String and parsed into
                                        // PLVMicSettingVO. An empty args array, a non-String
                                        // argument or a parse failure throws here, and the catch
                                        // sends any Throwable to onError so it does not escape the
                                        // socket callback.
                                        PLVMicSettingVO micSettingVO = PLVGsonUtil.fromJson(PLVMicSettingVO.class, (String) args[0]);
                                        emitter.onNext(PLVSugarUtil.requireNotNull(micSettingVO.getData()));
                                    } catch (Throwable t) {
                                        emitter.onError(t);
                                    }
                                }
                            });
                }
            };
            // onErrorResumeNext receives the chat API's requestMicroPhoneStatus stream, so errors
            // from the socket step, including those passed on by the catch above, lead to the HTTP
            // request. requestMicroPhoneStatus itself is invoked while this line builds the chain,
            // whatever the socket result.
            return LoadMoreException.create(mDedicatedSocket).onErrorResumeNext(PLVApiManager.getPlvApichatApi().requestMicroPhoneStatus(channelId));
        }
    }

    /**
     * 获取回放章节列表
     * @param channelId 频道id
     * @param vid 视频id
     * @return 回调
     */
    public static LoadMoreException<List<PLVChapterDataVO>> getPlaybackChapterList(String channelId, String vid) {
        if (PLVSignCreator.isHighSecureApiEnabled()) {
            long timestamp = System.currentTimeMillis();
            String appId = PolyvLiveSDKClient.getInstance().getAppId();
            String appSecret = PolyvLiveSDKClient.getInstance().getAppSecret();
            // An androidx ArrayMap holds the signed values here, unlike the HashMap used by most
            // methods; the signing call only sees it as a Map.
            Map<String, String> originMap = new ArrayMap<>();
            originMap.put("appId", appId);
            originMap.put("timestamp", String.valueOf(timestamp));
            originMap.put("channelId", channelId);
            // The video id is signed under the key videoId, while getRecordChapterList signs its
            // id under fileId.
            originMap.put("videoId", vid);
            String[] signs = PLVSignCreator.createSignWithSignatureNonceEncrypt(appSecret, originMap);

            return PLVApiManager.getPlvLiveStatusApi().getPlaybackChapterList2(
                    channelId, vid, appId, signs[0], "" + timestamp,
                    PLVSignCreator.getSignatureMethod(), signs[1], signs[2]
            ).map(new PLVRxEncryptDataFunction<PLVEncryptDataVO<List<PLVChapterDataVO>>>(PLVChapterDataVO.class, true) {
                // Chapter decoding passes true as a second constructor argument, as
                // getRecordChapterList does, unlike the single-object decoders above. The next map
                // returns the decoded list without its wrapper.
                @Override
                public Pair<Object, Boolean> accept(PLVEncryptDataVO<List<PLVChapterDataVO>> plvEncryptDataVO) {
                    return new Pair<>(plvEncryptDataVO.getDataObj(), plvEncryptDataVO.isEncryption());
                }
            }).map(new LearnIntent<PLVEncryptDataVO<List<PLVChapterDataVO>>, List<PLVChapterDataVO>>() {
                @Override
                public List<PLVChapterDataVO> apply(PLVEncryptDataVO<List<PLVChapterDataVO>> plvEncryptDataVO) throws Exception {
                    return plvEncryptDataVO.getData();
                }
            });
        }
        else{
            // The unsigned path uses the separate chapters API, not the chat API.
            return PLVApiManager.getPlvChaptersApis().getPlaybackChapterList(channelId, vid);
        }
    }

    /**
     * 获取回放聊天记录列表
     * @param channelId 频道id
     * @param sessionId 会话id
     * @param start 页码
     * @return 回调
     */
    public static LoadMoreException<ResponseBody> getPlaybackHistoryList(String channelId, String sessionId, int start) {
        if (PLVSignCreator.isHighSecureApiEnabled()) {
            String appId = PolyvLiveSDKClient.getInstance().getAppId();
            String appSecret = PolyvLiveSDKClient.getInstance().getAppSecret();
            long timestamp = System.currentTimeMillis();
            Map<String, String> map = new HashMap<>();
            map.put("channelId", channelId);
            map.put("appId", appId);
            map.put("timestamp", "" + timestamp);
            // The start argument is signed under the key page, while getPlaybackHistoryList2
            // receives it by position.
            map.put("page", "" + start);
            map.put("sessionId", sessionId);
            String[] sign = PLVSignCreator.createSignWithSignatureNonceEncrypt(appSecret, map);

            // No map step is added, so both paths return the raw ResponseBody and callers parse it
            // themselves.
            return PLVApiManager.getPlvLiveStatusApi().getPlaybackHistoryList2(
                    channelId, sessionId, start, appId, sign[0], "" + timestamp,
                    PLVSignCreator.getSignatureMethod(), sign[1], sign[2]
            );
        }else{
            return PLVApiManager.getPlvApichatApi().getPlaybackHistoryList(channelId, sessionId, start);
        }
    }

    /**
     * 获取回放部分聊天记录列表
     * @param channelId 频道id
     * @param sessionId 会话id
     * @param vid 视频id
     * @param index 页码
     * @return 回调
     */
    public static LoadMoreException<ResponseBody> getPlaybackHistoryPart(String channelId, String sessionId, String vid, int index) {
        if (PLVSignCreator.isHighSecureApiEnabled()) {
            String appId = PolyvLiveSDKClient.getInstance().getAppId();
            String appSecret = PolyvLiveSDKClient.getInstance().getAppSecret();
            long timestamp = System.currentTimeMillis();
            Map<String, String> map = new HashMap<>();
            map.put("channelId", channelId);
            map.put("appId", appId);
            map.put("timestamp", "" + timestamp);
            map.put("page", "" + index);
            map.put("sessionId", sessionId);
            // Compared with getPlaybackHistoryList this adds videoId to the signature, and the
            // page key carries index.
            map.put("videoId", vid);
            String[] sign = PLVSignCreator.createSignWithSignatureNonceEncrypt(appSecret, map);

            return PLVApiManager.getPlvLiveStatusApi().getPlaybackHistoryPart2(
                    channelId, sessionId, vid, index, appId, sign[0], "" + timestamp,
                    PLVSignCreator.getSignatureMethod(), sign[1], sign[2]
            );
        }else{
            return PLVApiManager.getPlvApichatApi().getPlaybackHistoryPart(channelId, sessionId, vid, index);
        }
    }

    /**
     * 获取录播章节列表
     * @param channelId 频道id
     * @param vid 文件id
     * @return 回调
     */
    public static LoadMoreException<List<PLVChapterDataVO>> getRecordChapterList(final String channelId, String vid) {
        if (PLVSignCreator.isHighSecureApiEnabled()) {
            long timestamp = System.currentTimeMillis();
            String appId = PolyvLiveSDKClient.getInstance().getAppId();
            String appSecret = PolyvLiveSDKClient.getInstance().getAppSecret();
            Map<String, String> originMap = new ArrayMap<>();
            originMap.put("appId", appId);
            originMap.put("timestamp", String.valueOf(timestamp));
            originMap.put("channelId", channelId);
            originMap.put("fileId", vid);
            String[] signs = PLVSignCreator.createSignWithSignatureNonceEncrypt(appSecret, originMap);

            return PLVApiManager.getPlvLiveStatusApi().getRecordChapterList2(
                    channelId, vid, appId, signs[0], "" + timestamp,
                    PLVSignCreator.getSignatureMethod(), signs[1], signs[2])
                    .map(new PLVRxEncryptDataFunction<PLVEncryptDataVO<List<PLVChapterDataVO>>>(PLVChapterDataVO.class, true) {
                        @Override
                        public Pair<Object, Boolean> accept(PLVEncryptDataVO<List<PLVChapterDataVO>> plvEncryptDataVO) {
                            return new Pair<>(plvEncryptDataVO.getDataObj(), plvEncryptDataVO.isEncryption());
                        }
                    }).map(new LearnIntent<PLVEncryptDataVO<List<PLVChapterDataVO>>, List<PLVChapterDataVO>>() {
                        @Override
                        public List<PLVChapterDataVO> apply(PLVEncryptDataVO<List<PLVChapterDataVO>> plvEncryptDataVO) throws Exception {
                            return plvEncryptDataVO.getData();
                        }
                    });
        }else{
            // As with the playback chapters, the unsigned path goes to the chapters API.
            return PLVApiManager.getPlvChaptersApis().getRecordChapterList(channelId, vid);
        }
    }

    /**
     * 获取直播限制信息
     *
     * @param appId            应用id
     * @param channelId        频道id
     */
    public static LoadMoreException<PLVLiveRestrictVO> getRestrictJson(PLVQosLoadingTracer qosLoadingTracer, String appId, final String channelId) {
        // This method checks isStaticResourceAuthEnabled rather than the secure API flag and signs
        // nothing itself. appId comes from the caller, not from PolyvLiveSDKClient.
        if (PLVSignCreator.isStaticResourceAuthEnabled()) {
            return PLVApiManager.getLiveJosnNetApi().getEncryptedRestrictJson(qosLoadingTracer, appId, channelId)
                    .map(new LearnIntent<ResponseBody, PLVLiveRestrictVO>() {
                        @Override
                        public PLVLiveRestrictVO apply(ResponseBody responseBody) throws Exception {
                            // Every whitespace character is removed from the body before
                            // PLVUtils.parseCJsonEncryptData; the \s pattern also removes spaces,
                            // beyond the \r, \n and \t handled first. For example "ab\n cd"
                            // becomes "abcd", and the result is parsed into PLVLiveRestrictVO by
                            // PLVGsonUtil.fromJson.
                            return PLVGsonUtil.fromJson(
                                    PLVLiveRestrictVO.class,
                                    PLVUtils.parseCJsonEncryptData(
                                            responseBody.string()
                                                    .replaceAll("\r", "")
                                                    .replaceAll("\n", "")
                                                    .replaceAll("\t", "")
                                                    .replaceAll("\\s", "")));
                        }
                    });
        } else {
            // The plain path returns the restriction object straight from the JSON API, passing
            // the tracer through just as the encrypted path does.
            return PLVApiManager.getLiveJosnNetApi().getRestrictJson(qosLoadingTracer, appId, channelId);
        }
    }

    /**
     * This overload takes hide, source and the timestamp from the caller, so the caller decides
     * the time value that is signed and sent.
     */
    public static LoadMoreException<String> getChatHistory(
            final String roomId,
            final int start,
            final int end,
            final int fullMessage,
            final int hasCustom,
            final int hide,
            final String source,
            final long timestamp
    ) {
        if (PLVSignCreator.isHighSecureApiEnabled()) {
            final String appId = PolyvLiveSDKClient.getInstance().getAppId();
            // The double-brace HashMap is an anonymous subclass whose initializer captures the
            // final parameters. source is put even when it is null, and appId is the local read
            // just above.
            String[] sign = PLVSignCreator.createSignWithSignatureNonceEncrypt(PolyvLiveSDKClient.getInstance().getAppSecret(), new HashMap<String, String>() {{
                put("end", end + "");
                put("fullMessage", fullMessage + "");
                put("hasCustom", hasCustom + "");
                put("hide", hide + "");
                put("source", source);
                put("start", start + "");
                put("timestamp", timestamp + "");
                put("channelId", roomId);
                put("appId", appId);
            }});
            // getChatHistory2 here takes source, hide and hasCustom in extra positions.
            // PLVRxEncryptResponseFunction reduces the result to a String, as in the shorter
            // overload.
            return PLVApiManager.getPlvLiveStatusApi().getChatHistory2(roomId, start, end, fullMessage, source, hide,
                    timestamp, sign[0], hasCustom, appId, PLVSignCreator.getSignatureMethod(), sign[1], sign[2]).map(new PLVRxEncryptResponseFunction());
        } else {
            // The timestamp is passed on unchanged; getChatHistorySingle converts it before
            // signing.
            return getChatHistorySingle(roomId, start, end, fullMessage, hasCustom, hide, source, timestamp).map(new ResponseBody2StringFunction());
        }
    }

    /**
     * Shared by both getChatHistory overloads on their unsigned paths to turn a chat-history body
     * into the text of its top-level data field.
     */
    public static class ResponseBody2StringFunction implements LearnIntent<ResponseBody, String> {

        @Override
        public String apply(ResponseBody responseBody) throws Exception {
            // The body must be a JSON object, or the JSONObject constructor throws JSONException
            // out of apply. optString returns "" when data is absent and returns a nested array or
            // object as its JSON text, so {"data":[1,2]} yields "[1,2]".
            return new JSONObject(responseBody.string()).optString("data");
        }
    }

    /**
     * Builds the unsigned chat-history request with an MD5 signature computed locally from the
     * parameters and a fixed literal, without the app secret.
     */
    public static LoadMoreException<ResponseBody> getChatHistorySingle(
            String roomId,
            int start,
            int end,
            int fullMessage,
            int hasCustom,
            int hide,
            String source,
            long timestamp
    ) {
        // The timestamp is replaced by the result of PLVTimeUtils.toHourTimestamp before anything
        // else, so the signed value and the value sent are the same converted number.
        timestamp = PLVTimeUtils.toHourTimestamp(timestamp);

        // Reassigning timestamp means it is no longer effectively final, so it and the other
        // values are copied into finals that the anonymous map initializer below can capture.
        final int endParam = end;
        final int fullMessageParam = fullMessage;
        final int hasCustomParam = hasCustom;
        final int hideParam = hide;
        final String roomIdParam = roomId;
        final String sourceParam = source;
        final int startParam = start;
        final long timestampParam = timestamp;

        // LinkedHashMap keeps insertion order, and the keys are put in alphabetical order. The
        // signed string follows that insertion order, not any sorting, so moving or adding a put
        // changes the signature.
        Map<String, Object> params = new LinkedHashMap<String, Object>() {{
            put("end", endParam);
            put("fullMessage", fullMessageParam);
            put("hasCustom", hasCustomParam);
            put("hide", hideParam);
            put("roomId", roomIdParam);
            // A null source is left out of the signed string, while the getChatHistory call below
            // still receives source as it was passed.
            if (sourceParam != null) put("source", sourceParam);
            put("start", startParam);
            put("timestamp", timestampParam);
        }};

        // For example, end 10, fullMessage 1, hasCustom 0, hide 0, roomId r1, a null source, start
        // 0 and timestamp T give the fixed literal, then
        // end10fullMessage1hasCustom0hide0roomIdr1start0timestampT, then the literal again.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("polyvChatSign");
        for (Map.Entry<String, Object> sortedParam : params.entrySet()) {
            stringBuilder.append(sortedParam.getKey()).append(sortedParam.getValue());
        }
        // The same literal closes the string, and the MD5 hex digest is upper-cased before it is
        // used as sign.
        String sign = EncryptUtils.encryptMD5ToString(stringBuilder.append("polyvChatSign").toString()).toUpperCase();

        // The request goes through the chat API's getChatHistory with the converted timestamp and
        // the computed sign; each caller maps the ResponseBody itself.
        return PLVApiManager.getPlvApichatApi().getChatHistory(roomId, start, end, fullMessage, source, hide,
                timestamp, sign, hasCustom);
    }
}
