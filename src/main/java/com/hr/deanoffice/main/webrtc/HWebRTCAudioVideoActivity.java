/*
 * Runs an outgoing one-to-one WebRTC audio or video call, using an OkHttp WebSocket as the
 * signalling channel. onCreate reads the call message from the intent, opens the socket and starts
 * a looping ringtone. When the socket opens, the activity registers; the server's registerResponse
 * goes through signalHandler to the main thread, which builds the PeerConnection, the local media
 * and an offer. The SDP observer sends the offer once the local description is set, which starts a
 * 60-second ring timer. An accepted callResponse applies the remote answer and switches the UI to
 * the connected state with a running duration clock. Every exit path sets a video type on the
 * message, and onDestroy saves it with the elapsed seconds before releasing audio, socket and
 * WebRTC resources.
 */
package com.hr.deanoffice.main.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.main.webrtc.model.HWebRTCConstant;
import com.hr.deanoffice.main.webrtc.model.HWebRTCMsgModel;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.zhihu.matisse.GlideApp;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * Holds a video page and an audio page in one layout. refreshUi shows one or the other according
 * to the message's content type, and callState picks the waiting or the connected controls within
 * each page.
 */
public class HWebRTCAudioVideoActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout videoLayout;        // 视频通话页面根容器
    private LinearLayout incomingLayout;       // 视频通话 - 等待对方接听时显示
    private LinearLayout outgoingLayout;
    private LinearLayout connectedLayout;      // 视频通话 - 通话中显示

    private RelativeLayout avatarLayout;       // 音频通话页面根容器
    private LinearLayout waitingLayout;        // 音频通话 - 等待接听时显示
    private LinearLayout controlsLayout;       // 音频通话 - 通话中显示

    private ImageView remoteAvatar;            // 视频通话 - 对方头像
    private ImageView avatarImage;             // 音频模式 - 对方头像
    private ImageView backgroundAvatar;        // 音频模式 - 背景头像

    private TextView remoteNameText;           // 视频通话 - 对方昵称
    private TextView nameText;                 // 音频模式 - 对方昵称
    private TextView statusText;               // 视频等待状态文本
    private TextView waitingText;              // 音频模式 - “正在等待接受邀请”提示
    private TextView durationText;             // 视频通话 - 通话时长文本
    private TextView connectedDurationText;    // 音频模式 - 通话时长文本

    private ImageView toAudioButton;           // 切换为语音通话按钮
    private ImageView endCallButton;           // 结束通话按钮
    private ImageView switchToAudioButton;     // 切换为语音通话按钮
    private ImageView endButton;               // 取消通话按钮
    private ImageView switchCameraButton;      // 切换摄像头按钮
    private ImageView hangupButton;            // 音频模式 - 挂断电话按钮
    private ImageView extraButton;

    private ImageView muteButton;              // 麦克风静音按钮
    private ImageView rejectButton;            // 音频模式 - 取消通话按钮
    private ImageView speakerButton;           // 扬声器按钮

    private SurfaceViewRenderer localView;     // 本地摄像头画面渲染
    private SurfaceViewRenderer remoteView;    // 远端画面渲染

    private boolean micMuted = false;          // 是否静音中
    private boolean useBackCamera = false;     // 当前是否使用后置摄像头
    private boolean speakerOn = false;         // 当前是否为扬声器模式

    private MediaPlayer ringtonePlayer;        // 铃声播放器

    /**
     * Read from the "chatModel" intent extra. Its content type (7 for video, 6 for audio, as
     * sendCallOffer's chatType shows) drives nearly every branch. Each exit path sets its video
     * type, and onDestroy saves it.
     */
    private IMMessageInfo messageInfo;         // 通话消息对象

    /**
     * startDurationTimer resets this to 0 and durationTicker increments it. onDestroy passes it to
     * ChatHelper as the call length, so it stays 0 if the call never connected.
     */
    private int callSeconds;                   // 通话时长（秒）
    /**
     * Counted by ringTimeoutTask. Reaching 60 ends an unanswered call.
     */
    private int ringSeconds;                   // 响铃时长（秒）


    /**
     * Message codes for signalHandler. registerWhat builds the peer connection after the server
     * confirms registration; callWhat moves the UI into the connected state.
     */
    private final int registerWhat = 1;
    private final int callWhat = 2;
    /**
     * Also gates onSetSuccess, which sends the offer only while this is 0. Because it is set to 1
     * before the remote answer is applied, setting the answer sends nothing.
     */
    private Integer callState = 0;             // 通话状态：0=呼叫/响铃；1=通话中

    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs the activity, which is the main thread. The ticker can therefore update views
     * directly.
     */
    private Handler durationHandler = new Handler();
    /**
     * Reschedules itself every second. The first run happens at once, so the display reads 00:01
     * right after startDurationTimer. It stops only when onDestroy removes its callbacks.
     */
    private Runnable durationTicker = new Runnable() {
        public void run() {
            callSeconds++;
            durationText.setText("通话时长：" + formatDuration(callSeconds));
            connectedDurationText.setText("通话时长：" + formatDuration(callSeconds));
// 每秒更新一次
            durationHandler.postDelayed(this, 1000);
        }
    };

    private Handler ringHandler = new Handler();
    /**
     * startRingTimer posts this without delay, so ringSeconds is 1 on the first run and reaches 60
     * after 59 more one-second delays. On timeout it sends stopCommunication, sets video type 3,
     * stops the ringtone and finishes. The repost at the end continues until onDestroy calls
     * stopRingTimer.
     */
    private Runnable ringTimeoutTask = new Runnable() {
        public void run() {
            ringSeconds++;
            if(ringSeconds == 60){

                ToastUtils.show("对方暂时无人接听");
                stopRingTimer();
                sendStopCommunication();
                messageInfo.setVideoType(3);
                if (ringtonePlayer != null){
                    ringtonePlayer.stop();
                }
                finish();
            }
            ringHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Called from sendCallOffer each time an offer is sent. The counter is reset so the 60-second
     * limit counts from that send.
     */
    public void startRingTimer() {
        ringSeconds = 0;
        ringHandler.post(ringTimeoutTask);
    }

    /**
     * Called when any callResponse arrives, on timeout and in onDestroy. Removing the callbacks
     * also drops the pending one-second repost.
     */
    public void stopRingTimer() {
        ringSeconds = 0;
        ringHandler.removeCallbacks(ringTimeoutTask);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hwebrtc_activity_external);
        bindViews();
        Intent _intent_ = getIntent();
        if(_intent_!=null){
            messageInfo = (IMMessageInfo) _intent_.getSerializableExtra("chatModel");
        }
        connectSocket();
        if(messageInfo.getContentType() == 6){
            speakerOn = false;
        }else if(messageInfo.getContentType() == 7){
            speakerOn = true;
        }
        applyAudioRoute();
        ringtonePlayer = MediaPlayer.create(this, R.raw.musicss);
        ringtonePlayer.setLooping(true);
        ringtonePlayer.start();

    }
    @Override
    protected void onDestroy() {
        if(ringtonePlayer!=null){
            ringtonePlayer.stop();
        }
        durationHandler.removeCallbacks(durationTicker);
        stopRingTimer();
        ChatHelper.getInstance().updateCallMessage(messageInfo,callSeconds);

        AudioManager _audio_ = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if(_audio_!=null){
            _audio_.setMode(AudioManager.MODE_NORMAL);
        }

        if(webSocket!=null){
            webSocket.close(1000,"activity销毁");
        }
        webSocket = null;
        httpClient = null;
        CallManager.getInstance().setCalling(false);
        // 清理 WebRTC 资源
        if (peerConnection != null) {
            peerConnection.close();
            peerConnection.dispose();
            peerConnection = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (peerFactory != null) {
            peerFactory.dispose();
            peerFactory = null;
        }
        super.onDestroy();
    }

    /**
     * Builds mm:ss below one hour and hh:mm:ss from one hour on, padding each part below 10 with a
     * zero by hand. For example, 9 gives 00:09 and 75 gives 01:15 (1 minute, 15 seconds). 3725
     * gives 1 hour with 125 seconds left, which is 2 minutes and 5 seconds, so 01:02:05. Hours of
     * 10 or more are not padded, so 36000 gives 10:00:00.
     */
    public static String formatDuration(int totalSeconds) {
        if (totalSeconds < 10) {
            return "00:0" + totalSeconds;
        } else if (totalSeconds < 60) {
            return "00:" + totalSeconds;
        } else if (totalSeconds < 3600) {
            // Below one hour, minutes are the whole-minute quotient and seconds the remainder, so
            // 599 gives 9 and 59, which prints 09:59.
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds - (minutes * 60);

            if (minutes < 10) {
                if (seconds < 10) {
                    return "0" + minutes + ":0" + seconds;
                } else {
                    return "0" + minutes + ":" + seconds;
                }
            } else {
                if (seconds < 10) {
                    return minutes + ":0" + seconds;
                } else {
                    return minutes + ":" + seconds;
                }
            }
        } else {
            // Minutes and seconds are taken from what is left after whole hours, so neither can
            // exceed 59.
            int hours = totalSeconds / 3600;
            int remainingSeconds = totalSeconds - (hours * 3600);
            int minutes = remainingSeconds / 60;
            int seconds = remainingSeconds - (minutes * 60);

            if (hours < 10) {
                if (minutes < 10) {
                    if (seconds < 10) {
                        return "0" + hours + ":0" + minutes + ":0" + seconds;
                    } else {
                        return "0" + hours + ":0" + minutes + ":" + seconds;
                    }
                } else {
                    if (seconds < 10) {
                        return "0" + hours + ":" + minutes + ":0" + seconds;
                    } else {
                        return "0" + hours + ":" + minutes + ":" + seconds;
                    }
                }
            } else {
                if (minutes < 10) {
                    if (seconds < 10) {
                        return hours + ":0" + minutes + ":0" + seconds;
                    } else {
                        return hours + ":0" + minutes + ":" + seconds;
                    }
                } else {
                    if (seconds < 10) {
                        return hours + ":" + minutes + ":0" + seconds;
                    } else {
                        return hours + ":" + minutes + ":" + seconds;
                    }
                }
            }
        }
    }
    /**
     * Target of the btn_extra click. It has no effect.
     */
    private void doNothing() {
    }


    /**
     * Looks up each view by id and registers this activity as the click listener for the buttons
     * and for remoteView; onClick then chooses an action by view id. This must run before
     * refreshUi, which touches most of these fields.
     */
    private void bindViews(){
        videoLayout = findViewById(R.id.layout_video);
        localView = findViewById(R.id.video_LocalView);
        remoteView = findViewById(R.id.video_RemoteView);
        remoteAvatar = findViewById(R.id.vrc_RemoteAvatar);
        remoteNameText = findViewById(R.id.txt_RemoteName);
        statusText = findViewById(R.id.txt_Status);
        durationText = findViewById(R.id.txt_Duration);
        connectedLayout = findViewById(R.id.layout_VideoControls);
        switchToAudioButton = findViewById(R.id.btn_SwitchToAudio);
        endButton = findViewById(R.id.btn_End);
        switchCameraButton = findViewById(R.id.btn_SwitchCamera);
        incomingLayout = findViewById(R.id.layout_VideoIncoming);
        outgoingLayout = findViewById(R.id.layout_Video);
        toAudioButton = findViewById(R.id.btn_ToAudio);
        endCallButton = findViewById(R.id.btn_EndCall);
        avatarLayout = findViewById(R.id.layout_Audio);
        backgroundAvatar = findViewById(R.id.img_BackgroundAvatar);
        avatarImage = findViewById(R.id.img_Avatar);
        nameText = findViewById(R.id.txt_Name);
        waitingText = findViewById(R.id.txt_Waiting);
        connectedDurationText = findViewById(R.id.txt_Duration2);
        controlsLayout = findViewById(R.id.layout_media);
        muteButton = findViewById(R.id.btn_camera);
        rejectButton = findViewById(R.id.btn_reject);
        speakerButton = findViewById(R.id.btn_speaker);
        waitingLayout = findViewById(R.id.layout_waiting);
        hangupButton = findViewById(R.id.btn_hangup);
        extraButton = findViewById(R.id.btn_extra);

        endCallButton.setOnClickListener(this);
        toAudioButton.setOnClickListener(this);
        switchToAudioButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);
        hangupButton.setOnClickListener(this);
        remoteView.setOnClickListener(this);
        extraButton.setOnClickListener(this);

    }



    /**
     * Builds an audio track with echo cancellation, automatic gain, high-pass filtering and noise
     * suppression requested as mandatory constraints. It adds the track to localStream and adds
     * the stream to the connection. It does nothing unless both factory and connection exist.
     * localStream must already exist, which createLocalStream guarantees by calling this after
     * creating it.
     */
    private void addLocalAudio() {

        if(peerFactory!=null && peerConnection!=null){
            // 添加本地音频轨道
            MediaConstraints audioConstraints = new MediaConstraints();
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
            AudioSource audioSource = peerFactory.createAudioSource(audioConstraints);
            localAudioTrack = peerFactory.createAudioTrack("ARDAMSa0", audioSource);
            localAudioTrack.setEnabled(true);
            localStream.addTrack(localAudioTrack);
            peerConnection.addStream(localStream);
        }
    }

      /**
       * Moves socket events from OkHttp's background thread onto the main thread. registerWhat
       * builds the PeerConnection. callWhat marks the call connected, redraws the UI and starts
       * the duration clock.
       */
      Handler signalHandler = new Handler(){
          @Override
          public void handleMessage(Message msg) {
              switch (msg.what){
                  case registerWhat:
                      startPeerConnection();
                      break;
                  case callWhat:
                      callState = 1;
                      refreshUi();
                      startDurationTimer();
                      break;
              }
          }
      };

    /**
     * The count is reset before posting, so a later connection starts from zero instead of
     * continuing an old count.
     */
    public void startDurationTimer() {
        callSeconds = 0;
        durationHandler.post(durationTicker);
    }



    /**
     * Used for the first connection and for reconnects after onFailure and after an abnormal
     * onClosed. An existing socket is closed with 1000 first, so its own onClosed does not start
     * another reconnect. A new client with 3-second read, write and connect timeouts is built each
     * time.
     */
    private void connectSocket(){
        if(httpClient!=null||webSocket!=null){
            if(webSocket!=null){
                webSocket.close(1000,"重新初始化");
            }
            webSocket = null;
            httpClient = null;
        }
        httpClient = new OkHttpClient.Builder().readTimeout(3, TimeUnit.SECONDS).writeTimeout(3, TimeUnit.SECONDS).connectTimeout(3, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(HWebRTCConstant.url()).build();
        webSocket = httpClient.newWebSocket(request, createSocketListener());
    }

    private WebSocket webSocket;          // WebSocket
    private OkHttpClient httpClient;   // OkHttp 客户端
    /**
     * These callbacks run on OkHttp's thread, so any view change goes through signalHandler or
     * runOnUiThread.
     */
    private WebSocketListener createSocketListener(){
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                Log.e("HWebRTCActivity","open:"+response.toString());
                // Stores the socket that actually opened, so sendSocketJson writes to it.
                HWebRTCAudioVideoActivity.this.webSocket = webSocket;
                // Registration is sent on every open, including reconnects, and each
                // registerResponse runs startPeerConnection again.
                sendRegister();//发送注册


            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                handleSocketMessage(text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                Log.e("HWebRTCActivity","onClosed"+response);

                if(isDestroyed()){
                    return;
                }
                connectSocket();

            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                Log.e("HWebRTCActivity","onClosing"+reason);

            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                Log.e("HWebRTCActivity","onClosed"+reason);
                if(code== 1000){
                    return;
                }
                // 非正常关闭时重新连接
                connectSocket();
            }
        };
    }


    // 获取 PeerConnection 观察者对象
    private PeerConnection.Observer peerObserver;
    private PeerConnectionFactory peerFactory;
    private EglBase eglBase;
    private PeerConnection peerConnection;
    private List<PeerConnection.IceServer> iceServers;

    /**
     * Creates one observer on first use and reuses it for the life of the activity. Only
     * onIceCandidate and onAddStream act; the other callbacks only log.
     */
    private PeerConnection.Observer getPeerObserver() {
        if (peerObserver != null) {
            return peerObserver;
        }

        peerObserver = new PeerConnection.Observer() {
            @Override
            public void onSignalingChange(PeerConnection.SignalingState signalingState) {
                Log.e("HWebRTCActivity","onSignalingChange----"+signalingState);
                // 信令状态改变
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                Log.e("HWebRTCActivity","onIceConnectionChange----"+iceConnectionState);
                // ICE 连接状态改变
            }

            @Override
            public void onIceConnectionReceivingChange(boolean b) {
                Log.e("HWebRTCActivity","onIceConnectionReceivingChange----"+b);
                // ICE 连接接收改变
            }

            @Override
            public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
                Log.e("HWebRTCActivity","onIceGatheringChange----"+iceGatheringState);
                // ICE 收集改变
            }

            @Override
            public void onIceCandidate(IceCandidate iceCandidate) {
                Log.e("HWebRTCActivity","onIceCandidate----"+iceCandidate.toString());
                sendIceCandidate(iceCandidate);
                // 当收集到 ICE 候选时发送给对端
            }

            @Override
            public void onAddStream(MediaStream mediaStream) {
                remoteStream = mediaStream;
                Log.e("HWebRTCActivity","onAddStream----");
                // 添加媒体流
                if(messageInfo.getContentType() == 7){
                    List<VideoTrack> _tracks_ = mediaStream.videoTracks;
                    if(_tracks_!=null&&_tracks_.size()>0){
                        VideoTrack _video_ = _tracks_.get(0);
                        if(_video_!=null){
                            remoteVideoTrack = _video_;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshUi();
                                }
                            });

                        }
                    }
                }

            }

            @Override
            public void onRemoveStream(MediaStream mediaStream) {
                Log.e("HWebRTCActivity","onRemoveStream----");
                // 移除媒体流
            }

            @Override
            public void onDataChannel(DataChannel dataChannel) {
                Log.e("HWebRTCActivity","onDataChannel----"+dataChannel);
                // 数据通道事件
            }

            @Override
            public void onRenegotiationNeeded() {
                Log.e("HWebRTCActivity","onRenegotiationNeeded----");
                // 需要重新协商
            }
        };
        return peerObserver;
    }


    private SdpObserver sdpObserver;
    /**
     * One observer is shared by createOffer, setLocalDescription and setRemoteDescription.
     * onSetSuccess therefore fires for both the local and the remote description, and it relies on
     * callState to tell them apart.
     */
    private SdpObserver getSdpObserver() {
        if (sdpObserver != null) {
            return sdpObserver;
        }

        sdpObserver = new SdpObserver() {
            // Holds the offer produced by createOffer so onSetSuccess can send its SDP text.
            private SessionDescription localDescription;

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                Log.e("HWebRTCActivity","onCreateSuccess");
                localDescription = sessionDescription;
                peerConnection.setLocalDescription(this, sessionDescription);
                // 创建 SDP（Session Description Protocol）成功时的回调
                // sessionDescription 包含了本地的媒体会话描述
            }

            @Override
            public void onSetSuccess() {
                Log.e("HWebRTCActivity","onSetSuccess");

                if(callState == 0){
                    sendCallOffer(localDescription.description);//发送邀请请求
                }

                // SDP 设置成功时的回调
            }

            @Override
            public void onCreateFailure(String s) {
                Log.e("HWebRTCActivity","onCreateFailure");
                // 创建 SDP 失败时的回调
                // s 参数包含了失败的原因信息
            }

            @Override
            public void onSetFailure(String s) {
                Log.e("HWebRTCActivity","onSetFailure");
                // SDP 设置失败时的回调
                // s 参数包含了失败的原因信息
            }
        };
        return sdpObserver;
    }


    private VideoCapturer videoCapturer;
    private VideoSource videoSource;

    /**
     * Creates the local stream and, for video calls, adds a camera track before the audio track.
     * It then redraws so updateRenderers can show the local preview.
     */
    private void createLocalStream() {
        localStream = peerFactory.createLocalMediaStream("ARDAMS");
        if(messageInfo.getContentType() == 7){
            createLocalVideo();//创建本地视频
        }
        addLocalAudio();
        refreshUi();
    }

    private MediaStream localStream;
    private MediaStream remoteStream;

    private VideoTrack localVideoTrack;
    private AudioTrack localAudioTrack;
    private VideoTrack remoteVideoTrack;

    private MediaConstraints sdpConstraints;

    // 初始化 PeerConnection 并创建 offer
    private void startPeerConnection() {
        // Runs on the main thread after registerResponse. The offer always asks to receive audio,
        // and asks for video only for content type 7. Any exception shows a toast and ends the
        // call through finishAsRejected.
        try {
            PeerConnectionFactory.initializeAndroidGlobals(this, true, true, true);
            peerFactory = new PeerConnectionFactory();
            sdpConstraints = new MediaConstraints();
            sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
            if(messageInfo.getContentType() == 7){
                sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
            }
            eglBase = EglBase.create();

            iceServers = new ArrayList<>();
            // The only ICE server is the TURN address from HWebRTCConstant.
            iceServers.add(new PeerConnection.IceServer(HWebRTCConstant.turn(), "TURN_USERNAME", "TURN_PASSWORD"));
            PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
            if(peerFactory!=null) peerConnection = peerFactory.createPeerConnection(rtcConfig, sdpConstraints, getPeerObserver());
            // Both views must be initialised with the shared EGL context before createLocalStream,
            // because its refreshUi attaches renderers to them.
            localView.init(eglBase.getEglBaseContext(), null);
            remoteView.init(eglBase.getEglBaseContext(), null);
            // 创建本地流
            createLocalStream();
            // 创建 offer SDP
            peerConnection.createOffer(getSdpObserver(), sdpConstraints);
        } catch (Exception ex) {
            ToastUtils.show("通话失败");
            finishAsRejected();
        }
    }

    private boolean remoteAnswered;
    private VideoRenderer localRenderer;
    private VideoRenderer remoteRenderer;
    /**
     * Detaches the cached renderers from both tracks and clears the cache so the getters create
     * new ones, then reattaches by role. Before the peer answers, only the local track is drawn,
     * into localView, mirrored. After the answer, cameraSwapped chooses the layout. When not
     * swapped, the remote track draws into localView and the local track into remoteView; when
     * swapped, each track draws into its matching view.
     */
    private void updateRenderers() {
        // 从两个视频轨道中移除渲染器
        if (remoteVideoTrack != null) {
            remoteVideoTrack.removeRenderer(getLocalRenderer());
            remoteVideoTrack.removeRenderer(getRemoteRenderer());
        }
        if (localVideoTrack != null) {
            localVideoTrack.removeRenderer(getLocalRenderer());
            localVideoTrack.removeRenderer(getRemoteRenderer());
        }
        localView.resetStatistics();
        remoteView.resetStatistics();
        // 重置渲染器，下次获取时重新创建
        localRenderer = null;
        remoteRenderer = null;

        // Only the view that shows the local camera is mirrored, and only when the front camera is
        // in use. The view that shows the peer is never mirrored.
        if (remoteAnswered) {
            if (cameraSwapped) {
                remoteView.setMirror(false);
                if (useBackCamera)
                    localView.setMirror(false);
                else
                    localView.setMirror(true);
            } else {
                localView.setMirror(false);
                if (useBackCamera)
                    remoteView.setMirror(false);
                else
                    remoteView.setMirror(true);
            }
        } else {
            localView.setMirror(true);
        }
        // Both views fill their area, cropping to keep the aspect ratio. They keep the screen on
        // and are drawn as media overlays.
        localView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        localView.setKeepScreenOn(true);
        localView.setZOrderMediaOverlay(true);
        remoteView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        remoteView.setKeepScreenOn(true);
        remoteView.setZOrderMediaOverlay(true);
        // 获取相机视频轨道并添加渲染器
        if (remoteAnswered) {
            // For example, a tap on remoteView sets cameraSwapped, so the peer moves into
            // remoteView and the preview into localView.
            if (cameraSwapped) {
                if (remoteVideoTrack != null) remoteVideoTrack.addRenderer(getRemoteRenderer());
                if (localVideoTrack != null) localVideoTrack.addRenderer(getLocalRenderer());
            } else {
                if (remoteVideoTrack != null) remoteVideoTrack.addRenderer(getLocalRenderer());
                if (localVideoTrack != null) localVideoTrack.addRenderer(getRemoteRenderer());
            }
        } else if (localVideoTrack != null) {
            localVideoTrack.addRenderer(getLocalRenderer());
        }
    }

    /**
     * Tries capture device names, preferred facing first, then indexes 0 and 1, then orientations
     * 0 to 270, and returns the first one VideoCapturer.create accepts. With useBackCamera false
     * the order starts with "Camera 0, Facing front, Orientation 0". It returns null when none
     * matches, and createLocalVideo then adds no video.
     */
    private VideoCapturer createCamera() {
        String[] cameraFacing = useBackCamera ? new String[]{"back", "front"} : new String[]{"front", "back"};
        int[] cameraIndex = {0, 1};
        int[] cameraOrientation = {0, 90, 180, 270};

        for (String facing : cameraFacing) {
            for (int index : cameraIndex) {
                for (int orientation : cameraOrientation) {
                    String name = "Camera " + index + ", Facing " + facing + ", Orientation " + orientation;
                    VideoCapturer camera = VideoCapturer.create(name);
                    if (camera != null) {
                        Log.e("HWebRTCActivity", "Using camera: " + name);
                        return camera;
                    }
                }
            }
        }
        // 未找到视频捕获设备
        return null;
    }

    /**
     * Requires the factory and a capturer. Any earlier video source is stopped before a new source
     * and track are built from the capturer. The track is added to localStream and the stream is
     * added to the connection again.
     */
    private void createLocalVideo() {
        videoCapturer = createCamera();//创建视频采集
        MediaConstraints videoConstraints = new MediaConstraints();//视频约束
        if(peerFactory!=null&&videoCapturer!=null){
            if(videoSource!=null){
                videoSource.stop();
                videoSource = null;
            }
            videoSource = peerFactory.createVideoSource(videoCapturer, videoConstraints);
            localVideoTrack = peerFactory.createVideoTrack("ARDAMSv0", videoSource);
            localStream.addTrack(localVideoTrack);
            peerConnection.addStream(localStream);
        }

    }



    /**
     * Created on first use. Because updateRenderers clears the field, the next call wraps
     * localView in a new VideoRenderer.
     */
    private VideoRenderer getLocalRenderer() {
        if (localRenderer != null) {
            return localRenderer;
        } else {
            localRenderer = new VideoRenderer(localView);
            return localRenderer;
        }
    }

    /**
     * Same lazy pattern as getLocalRenderer, wrapping remoteView.
     */
    private VideoRenderer getRemoteRenderer() {
        if (remoteRenderer != null) {
            return remoteRenderer;
        } else {
            remoteRenderer = new VideoRenderer(remoteView);
            return remoteRenderer;
        }
    }

    /**
     * Flipped by tapping remoteView. Once the call is answered, it decides which view shows which
     * track.
     */
    private boolean cameraSwapped;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Detaches and removes the current video track, releases the capturer and flips the facing
     * flag. createLocalVideo then opens the other camera and stops the old video source.
     * swapCamera redraws afterwards to attach the new track.
     */
    public void swapCameraDevice() {
        if (localVideoTrack != null) {
            localVideoTrack.removeRenderer(getRemoteRenderer());
            localVideoTrack.removeRenderer(getLocalRenderer());
            localStream.removeTrack(localVideoTrack);
            localVideoTrack = null;
        }
        if (videoCapturer != null) {
            videoCapturer.dispose();
            videoCapturer = null;
        }
        useBackCamera = !useBackCamera;
        createLocalVideo();
    }

    /**
     * Asks the peer to drop to audio only. The messageInfo JSON is taken as it is at the moment of
     * sending, so its content type depends on whether the local switch has already happened.
     */
    private void sendToAudio() {
        HWebRTCMsgModel msg = new HWebRTCMsgModel();
        msg.setId("toAudio");
        msg.setFromId(messageInfo.getFrom());
        msg.setToId(messageInfo.getTo());
        msg.setMsg(new Gson().toJson(messageInfo));
        sendSocketJson(msg);//发送给服务器
    }

    /**
     * 发送结束通话，type 为 1
     */
    private void sendStopCommunication() {
        // Sent by hangUp, endCallAndExit and the ring timeout. The peer receives it under the
        // stopCommunication id.
        HWebRTCMsgModel msg = new HWebRTCMsgModel();
        msg.setId("stopCommunication");
        msg.setFromId(messageInfo.getFromId());
        msg.setToId(messageInfo.getTo());
        msg.setType("1");
        msg.setMsg(new Gson().toJson(messageInfo));
        sendSocketJson(msg);//发送给服务器
    }

    /**
     * 发送结束通话，type 为 0
     */
    private void sendCancelCommunication() {
        // Used by declineAndExit and rejectCall. It shares the stopCommunication id with the
        // type-1 message and differs only in its type field and sender getter.
        HWebRTCMsgModel msg = new HWebRTCMsgModel();
        msg.setId("stopCommunication");
        msg.setFromId(messageInfo.getFrom());
        msg.setToId(messageInfo.getTo());
        msg.setType("0");
        msg.setMsg(new Gson().toJson(messageInfo));
        sendSocketJson(msg);//发送给服务器
    }


    /**
     * Only the sender id goes with register. The server's registerResponse triggers
     * startPeerConnection.
     */
    private void sendRegister() {
        HWebRTCMsgModel msg = new HWebRTCMsgModel();
        msg.setId("register");
        msg.setFromId(messageInfo.getFromId());
        sendSocketJson(msg);//发送给服务器
    }


    /**
     * Copies the candidate's SDP line, media id and m-line index into the message so the peer can
     * rebuild it, as addRemoteIceCandidate does on this side.
     */
    private void sendIceCandidate(IceCandidate iceCandidate) {
        HWebRTCMsgModel msg = new HWebRTCMsgModel();
        msg.setId("onIceCandidate");
        msg.setFromId(messageInfo.getFrom());
        msg.setToId(messageInfo.getTo());
        msg.setCandidate(new HWebRTCMsgModel.CandidateBean(iceCandidate.sdp, iceCandidate.sdpMid, iceCandidate.sdpMLineIndex));
        sendSocketJson(msg);//发送给服务器
    }

    /**
     * chatType is 2 for content type 7 (video) and 1 otherwise. The SDP is attached only when it
     * is non-null, and the whole messageInfo travels as JSON. Starting the ring timer here makes
     * the 60-second limit count from the moment the invitation is sent.
     */
    private void sendCallOffer(String opposite) {
        HWebRTCMsgModel msg = new HWebRTCMsgModel();
        msg.setId("call");
        msg.setFromId(messageInfo.getFromId());
        if(messageInfo.getContentType() == 7){
            msg.setChatType("2");//视频
        }else{
            msg.setChatType("1");//音频
        }
        msg.setToId(messageInfo.getTo());
        if(opposite!=null){
            msg.setSdpOffer(opposite);
        }
        msg.setMsg(new Gson().toJson(messageInfo));
        sendSocketJson(msg);//发送给服务器

        //开始响铃计时
        startRingTimer();

    }

    /**
     * Serialises the message with Gson and sends it only when both client and socket exist.
     * Otherwise the message is dropped without a retry or an error, for example between a failure
     * and the reconnect.
     */
    public void sendSocketJson(HWebRTCMsgModel object){
        if(object!=null){
            String socketJson = new Gson().toJson(object);
            Log.e("HWebRTCActivity"," sendJson "+socketJson);
            if(httpClient!=null&&webSocket!=null){
                webSocket.send(socketJson);
            }
        }
    }


    /**
     * Runs on OkHttp's thread. Empty text, a null parse result, an empty id and any unknown id are
     * ignored. Registration and accepted calls are relayed through signalHandler, and toAudio goes
     * through runOnUiThread.
     */
    private void handleSocketMessage(String text){

        Log.e("HWebRTCActivity", "onMessage == "+text+" Thread -- "+Thread.currentThread().getName());
        if(!TextUtils.isEmpty(text)){
            HWebRTCMsgModel model = new Gson().fromJson(text, HWebRTCMsgModel.class);
            if(model!=null){
                String code = model.getId();
                if(!TextUtils.isEmpty(code)){
                    switch (code){
                        case "registerResponse":
                            Message msg1 = signalHandler.obtainMessage();
                            msg1.what = registerWhat;
                            signalHandler.sendMessage(msg1);
                            break;
                        case "iceCandidate":
                            addRemoteIceCandidate(model);
                            break;
                        // Any response stops the ring timer and the ringtone. For accepted,
                        // callState and remoteAnswered are set before the answer is applied, so
                        // onSetSuccess sends no second offer and updateRenderers lays out both
                        // tracks. refuse, rejected and business each finish with their own video
                        // type; business also shows a toast.
                        case "callResponse":// 呼叫回复
                            stopRingTimer();
                            String response = model.getResponse();
                            if(TextUtils.equals(response,"accepted")){
                                String sdpAnswer = model.getSdpAnswer();
                                callState = 1;//通话中
                                remoteAnswered = true;
                                if(sdpAnswer!=null){
                                    SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER, sdpAnswer);
                                    peerConnection.setRemoteDescription(getSdpObserver(), sessionDescription);
                                }
                                Message msg = signalHandler.obtainMessage();
                                msg.what = callWhat;
                                signalHandler.sendMessage(msg);
                            }else if(TextUtils.equals(response,"refuse")){
                                finishAsRefused();
                            }else if(TextUtils.equals(response,"rejected")){
                                finishAsRejected();
                            }else if(TextUtils.equals(response,"business")){//忙线中
                                endCallBusy();
                                ToastUtils.show(R.string.im_plz_wait_call_complete);
                            }

                            if(ringtonePlayer!=null){
                                ringtonePlayer.stop();
                            }


                            break;
                        // The peer hung up. The activity finishes with video type 5 and sends
                        // nothing back.
                        case "stopCommunication"://远端挂断
                            endCallRemote();
                            if(ringtonePlayer!=null){
                                ringtonePlayer.stop();
                            }
                            break;
                        // The content type is set here and again inside switchToAudioOnly. No
                        // toAudio message is sent back, so the switch does not bounce between the
                        // peers.
                        case "toAudio":
                            messageInfo.setContentType(6);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switchToAudioOnly();
                                }
                            });


                            break;
                    }
                }
            }
        }

    }

    /**
     * IceCandidate takes the media id, the m-line index and the candidate line, in that order. A
     * message without a candidate is ignored.
     */
    public void addRemoteIceCandidate(HWebRTCMsgModel model){
        HWebRTCMsgModel.CandidateBean candidate = model.getCandidate();
        if (candidate != null) {
            IceCandidate iceCandidate = new IceCandidate(candidate.getSdpMid(), candidate.getSdpMLineIndex(), candidate.getCandidate());
            peerConnection.addIceCandidate(iceCandidate);
        }
    }


    /**
     * Sends before switching, so the serialised messageInfo still carries the video content type.
     * switchToAudio does the reverse order.
     */
    private void requestAudioMode() {
        sendToAudio();//切换音频
        switchToAudioOnly();
    }

    /**
     * The redraw reattaches the new local track to its view through updateRenderers.
     */
    private void swapCamera() {
        swapCameraDevice();
        refreshUi();
    }

    /**
     * Sends the type-0 stop, records video type 5, stops the ringtone and finishes. onDestroy then
     * saves the result.
     */
    private void declineAndExit() {
        sendCancelCommunication();
        messageInfo.setVideoType(5);
        if(ringtonePlayer!=null){
            ringtonePlayer.stop();
        }
        finish();
    }

    /**
     * Reached on a rejected response and when peer connection setup throws. It records video type
     * 6 and sends nothing to the server.
     */
    public void finishAsRejected() {
        messageInfo.setVideoType(6);
        if(ringtonePlayer!=null){
            ringtonePlayer.stop();
        }
        finish();
    }

    /**
     * Follows the same steps as hangUp; this one is reached from btn_hangup.
     */
    private void endCallAndExit() {
        sendStopCommunication();
        messageInfo.setVideoType(3);
        if(ringtonePlayer!=null){
            ringtonePlayer.stop();
        }
        finish();
    }

    /**
     * Only flips the layout flag. The redraw moves the tracks between the two views.
     */
    private void toggleCameraSwapped() {
        cameraSwapped = !cameraSwapped;
        refreshUi();
    }

    private void switchToAudio() {
        switchToAudioOnly();
        sendToAudio();//切换音频
    }

    /**
     * 切换到语音模式，关闭视频设备
     */
    private void switchToAudioOnly() {
        // Setting content type 6 first makes the redraw show the audio page, which skips
        // updateRenderers. The capturer is released, the source stopped and the video track taken
        // out of localStream, while the audio track keeps running.
        messageInfo.setContentType(6);
        if (videoCapturer != null) {
            videoCapturer.dispose();
            videoCapturer = null;
        }
        if (videoSource != null) {
            videoSource.stop();
            videoSource = null;
        }
        if (localStream != null && localVideoTrack != null) {
            localStream.removeTrack(localVideoTrack);
        }
        refreshUi();
    }

    /**
     * The ringtone is stopped by the caller, handleSocketMessage, after this returns.
     */
    public void endCallRemote() {
        messageInfo.setVideoType(5);
        finish();
    }
    /**
     * Records video type 7 for a busy peer. The caller shows the toast.
     */
    private void endCallBusy() {
        messageInfo.setVideoType(7);
        if(ringtonePlayer!=null){
            ringtonePlayer.stop();
        }
        finish();
    }

    /**
     * Records video type 5 and sends the type-0 stop. The ringtone is left to onDestroy.
     */
    private void rejectCall() {
        messageInfo.setVideoType(5);
        sendCancelCommunication();
        finish();
    }

    /**
     * Records video type 2 when the peer refuses, stops the ringtone and finishes without sending
     * anything.
     */
    public void finishAsRefused() {
        messageInfo.setVideoType(2);
        if(ringtonePlayer!=null){
            ringtonePlayer.stop();
        }
        finish();
    }

    /**
     * The button's selected state follows speakerOn, and the new route takes effect immediately.
     */
    private void toggleSpeaker() {
        speakerOn = !speakerOn;
        speakerButton.setSelected(speakerOn);
        applyAudioRoute();
    }

    /**
     * Puts the audio system in communication mode and routes output to the speaker when speakerOn
     * is true, otherwise to the earpiece. onDestroy sets the mode back to MODE_NORMAL.
     */
    public void applyAudioRoute() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
            am.setSpeakerphoneOn(speakerOn);
        }
    }

    /**
     * A selected button means the microphone is live, the inverse of micMuted. Disabling the track
     * silences it without removing it from the stream. Before the track exists, only the flag and
     * the button change.
     */
    private void toggleMute() {
        micMuted = !micMuted;
        muteButton.setSelected(!micMuted);
        if(localAudioTrack!=null){
            localAudioTrack.setEnabled(!micMuted);
        }
    }

    /**
     * Sends the type-1 stop, records video type 3, stops the ringtone and finishes.
     */
    private void hangUp() {
        sendStopCommunication();
        messageInfo.setVideoType(3);
        if(ringtonePlayer!=null){
            ringtonePlayer.stop();
        }
        finish();
    }

    /**
     * 拨打电话时候 视频语音切换时候刷新界面
     */
    private void refreshUi() {
        // Posts its work to the main thread so WebRTC and socket threads can call it. Content type
        // 6 shows the audio page, with waiting or in-call controls chosen by callState and the
        // peer's photo loaded into both avatars through Glide. Any other type shows the video page
        // and then rewires the renderers.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageInfo.getContentType() == 6) {
                    videoLayout.setVisibility(View.GONE);
                    avatarLayout.setVisibility(View.VISIBLE);
                    backgroundAvatar.setVisibility(View.VISIBLE);
                    // callState 0 means the invitation is still ringing, so the waiting text and
                    // the peer's name are shown instead of the in-call controls.
                    if (callState == 0){
                        waitingLayout.setVisibility(View.VISIBLE);
                        controlsLayout.setVisibility(View.GONE);
                        if(messageInfo != null){
                            GlideApp.with(getApplicationContext()).load(messageInfo.getToPhoto())
                                    .placeholder(R.drawable.pic_defaultview)
                                    .error(R.drawable.pic_defaultview)
                                    .into(avatarImage);
                            GlideApp.with(getApplicationContext()).load(messageInfo.getToPhoto())
                                    .placeholder(R.drawable.pic_defaultview)
                                    .error(R.drawable.pic_defaultview)
                                    .into(backgroundAvatar);

                            if (messageInfo.getToName()!=null){
                                nameText.setText(messageInfo.getToName());
                            }
                        }
                        waitingText.setText("正在等待对方接受邀请");
                        nameText.setVisibility(View.VISIBLE);
                        muteButton.setSelected(!micMuted);
                    }else {
                        waitingLayout.setVisibility(View.GONE);
                        controlsLayout.setVisibility(View.VISIBLE);
                        nameText.setVisibility(View.VISIBLE);
                        waitingText.setVisibility(View.GONE);
                        muteButton.setSelected(!micMuted);
                        if(messageInfo != null){
                            GlideApp.with(getApplicationContext()).load(messageInfo.getToPhoto())
                                    .placeholder(R.drawable.pic_defaultview)
                                    .error(R.drawable.pic_defaultview)
                                    .into(avatarImage);
                            GlideApp.with(getApplicationContext()).load(messageInfo.getToPhoto())
                                    .placeholder(R.drawable.pic_defaultview)
                                    .error(R.drawable.pic_defaultview)
                                    .into(backgroundAvatar);
                            if (messageInfo.getFromName()!=null){
                                nameText.setText(messageInfo.getToName());
                            }
                        }
                        muteButton.setSelected(!micMuted);
                        connectedDurationText.setVisibility(View.VISIBLE);

                    }


                }else{
                    // In the video page, waiting shows the peer's avatar and name. Connected hides
                    // them and shows both renderer views and the duration.
                    videoLayout.setVisibility(View.VISIBLE);
                    avatarLayout.setVisibility(View.GONE);

                    // 根据通话状态显示等待界面或控制按钮
                    if (callState == 0) {
                        // 响铃中
                        incomingLayout.setVisibility(View.VISIBLE);
                        connectedLayout.setVisibility(View.GONE);
                        if(messageInfo != null){
                            if (messageInfo.getToPhoto()!=null){
                                GlideApp.with(getApplicationContext()).load(messageInfo.getToPhoto())
                                        .placeholder(R.drawable.pic_defaultview)
                                        .error(R.drawable.pic_defaultview)
                                        .into(remoteAvatar);
                            }
                            if(messageInfo.getToName()!=null){
                                remoteNameText.setText(messageInfo.getToName());
                            }
                        }
                        statusText.setText("正在等待对方接受邀请...");
                    } else {
                        // 通话中
                        incomingLayout.setVisibility(View.GONE);
                        connectedLayout.setVisibility(View.VISIBLE);
                        remoteView.setVisibility(View.VISIBLE);
                        localView.setVisibility(View.VISIBLE);
                        remoteNameText.setVisibility(View.GONE);
                        remoteAvatar.setVisibility(View.GONE);
                        statusText.setVisibility(View.GONE);
                        durationText.setVisibility(View.VISIBLE);
                    }
                    // Runs on every video redraw, so the mirroring and the view assignment always
                    // follow the current remoteAnswered, cameraSwapped and useBackCamera values.
                    updateRenderers();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by the clicked view's id. The two audio-switch buttons differ only in
        // whether the local switch or the toAudio message comes first. btn_End and btn_reject send
        // the type-0 stop, while btn_EndCall and btn_hangup send the type-1 stop.
        int viewIds= v.getId();
        if(viewIds==R.id.btn_EndCall){
            hangUp();
        }else if(viewIds==R.id.btn_ToAudio){
            switchToAudio();
        }else if(viewIds==R.id.btn_SwitchToAudio){
            requestAudioMode();
        }else if(viewIds==R.id.btn_End){
            declineAndExit();
        }else if(viewIds==R.id.btn_SwitchCamera){
            swapCamera();
        }else if(viewIds==R.id.btn_hangup){
            endCallAndExit();
        }else if(viewIds==R.id.btn_camera){//切换静音
            toggleMute();
        }else if(viewIds==R.id.btn_reject){//拒绝
            rejectCall();
        }else if(viewIds==R.id.btn_speaker){//切换扬声器
            toggleSpeaker();
        }else if(viewIds==R.id.video_RemoteView){
            toggleCameraSwapped();
        }
        else if(viewIds==R.id.btn_extra){
            doNothing();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On a back key-up that reaches this method, the task is moved to the background instead
        // of the activity finishing, so the call keeps running.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                moveTaskToBack(true);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }




}
