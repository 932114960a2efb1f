/*
 * Holds one signalling message exchanged during a WebRTC call as a plain mutable bean. It carries
 * sender and receiver ids, a type and response strings, and the session and candidate data in two
 * forms each. Session data can be stored as offer and answer strings or as a SessionDescription. A
 * candidate can be stored as the nested CandidateBean or as an org.webrtc.IceCandidate. The two
 * forms are separate fields, and nothing here keeps them in sync.
 */
package com.hr.deanoffice.main.webrtc.model;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * 信令消息
 */

public class HWebRTCMsgModel {

    private String id;
    private String fromId;
    private String msg;
    private String toId;
    private String chatType;
    /**
     * The string SDP fields and sessionDescription are independent. Setting one never updates the
     * others.
     */
    private String sdpAnswer;
    private String sdpOffer;
    private String type;
    private String response;
    /**
     * iceCandidate and candidate are separate fields. Readers must check the one that the sender
     * filled in.
     */
    private IceCandidate iceCandidate;
    private SessionDescription sessionDescription;
    private CandidateBean candidate;

    //拨打电话响应
    private String callResponse;


    public String getCallResponse() {
        return callResponse;
    }

    public void setCallResponse(String callResponse) {
        this.callResponse = callResponse;
    }

    public CandidateBean getCandidate() {
        return candidate;
    }

    public void setCandidate(CandidateBean candidate) {
        this.candidate = candidate;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getSdpAnswer() {
        return sdpAnswer;
    }

    public void setSdpAnswer(String sdpAnswer) {
        this.sdpAnswer = sdpAnswer;
    }

    public String getSdpOffer() {
        return sdpOffer;
    }

    public void setSdpOffer(String sdpOffer) {
        this.sdpOffer = sdpOffer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public IceCandidate getIceCandidate() {
        return iceCandidate;
    }

    public void setIceCandidate(IceCandidate iceCandidate) {
        this.iceCandidate = iceCandidate;
    }

    public SessionDescription getSessionDescription() {
        return sessionDescription;
    }

    public void setSessionDescription(SessionDescription sessionDescription) {
        this.sessionDescription = sessionDescription;
    }

    /**
     * This overload writes iceCandidate, the same field as setIceCandidate, not candidate. Because
     * both overloads take a reference type, setCandidate(null) needs a cast to compile.
     */
    public void setCandidate(IceCandidate iceCandidate) {
        this.iceCandidate = iceCandidate;
    }

    /**
     * Plain-string form of an ICE candidate, matching the sample fields above. Its constructor
     * order is candidate, sdpMid, sdpMLineIndex, unlike org.webrtc.IceCandidate, which takes
     * sdpMid, sdpMLineIndex, sdp.
     */
    public static class CandidateBean {
        /**
         * candidate : candidate:1216529196 1 udp 2113154553 203.0.113.54 45471 typ relay raddr 0.0.0.0 rport 0 generation 0
         * sdpMid : audio
         * sdpMLineIndex : 0
         */

        private String candidate;
        private String sdpMid;
        /**
         * Declared as int, so it reads as 0 until it is set.
         */
        private int sdpMLineIndex;

        /**
         * This is the only constructor, so every instance is built with all three values given up
         * front.
         */
        public CandidateBean(String candidate, String sdpMid, int sdpMLineIndex) {
            this.candidate = candidate;
            this.sdpMid = sdpMid;
            this.sdpMLineIndex = sdpMLineIndex;
        }

        public String getCandidate() {
            return candidate;
        }

        public int getSdpMLineIndex() {
            return sdpMLineIndex;
        }

        public String getSdpMid() {
            return sdpMid;
        }

        public void setCandidate(String candidate) {
            this.candidate = candidate;
        }

        public void setSdpMLineIndex(int sdpMLineIndex) {
            this.sdpMLineIndex = sdpMLineIndex;
        }

        public void setSdpMid(String sdpMid) {
            this.sdpMid = sdpMid;
        }
    }
}
