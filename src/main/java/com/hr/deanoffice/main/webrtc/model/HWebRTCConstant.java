/*
 * Supplies the signalling server and relay addresses, the call response values, the signalling
 * message type names and the media stream and track ids for the WebRTC code. Both address methods
 * derive the host from the configured base URL each time they are called. The remaining members
 * are fixed string constants compared against or sent in signalling messages.
 */
package com.hr.deanoffice.main.webrtc.model;

public class HWebRTCConstant {
    //WebRTC服务端地址: the setting "deanoffice.webrtcUrl", else the interface server's host
    public static String url() {
        // The base URL is parsed on every call and never cached, so a configuration change is
        // picked up by the next call.
        android.net.Uri base = android.net.Uri.parse(com.hr.deanoffice.data.config.ServerConfig.getInstance().getBaseUrl());
        return System.getProperty("deanoffice.webrtcUrl", "ws://" + base.getEncodedAuthority() + "/webrtc/call");
    }

    public static String turn() {
        android.net.Uri base = android.net.Uri.parse(com.hr.deanoffice.data.config.ServerConfig.getInstance().getBaseUrl());
        // getHost drops the base URL's port, and a fixed port is appended instead, so only the
        // host carries over.
        return "turn:" + base.getHost() + ":8083";
    }

    //ChatModel
    public static final String CALL_RESPONSE_BUSINESS = "business";
    //接听
    public static final String CALL_RESPONSE_ACCEPT = "accepted";
    //拒接
    public static final String CALL_RESPONSE_REJECTED = "rejected";
    //拒绝
    public static final String CALL_RESPONSE_REFUSE = "refuse";
    public static final String TOAUDIO = "toAudio";

    //信令消息类型
    public static final String REGISTER = "register";
    public static final String REGISTER_RESPONSE = "registerResponse";
    public static final String INCOMING_CALL = "incomingCall";//接电话
    public static final String INCOMING_CALL_RESPONSE = "incomingCallResponse";//接听电话响应
    public static final String START_COMMUNICATION = "startCommunication";
    public static final String STOP_COMMUNICATION = "stopCommunication";
    public static final String ICE_CANDIDATE = "iceCandidate";
    public static final String CALL = "call";
    public static final String CALL_RESPONSE = "callResponse";//拨打电话响应
    public static final String ONICE_CANDIDATE = "onIceCandidate";
    public static final String NAME = "example-user";
    public static final String PASSWORD = "YOUR_TURN_PASSWORD";
    public static final String ChatModel = "chatModel";


    public static final String LOCAL_STREAM_ID = "ARDAMS";
    /**
     * Track ids are the stream id plus a suffix, giving ARDAMSv0 for video and ARDAMSa0 for audio.
     */
    public static final String VIDEO_TRACK_ID = LOCAL_STREAM_ID + "v0";
    public static final String AUDIO_TRACK_ID = LOCAL_STREAM_ID + "a0";

}
