/*
 * Mutable data holder for one message record, with one getter and setter per field, a shallow
 * clone and a text form for logging. Callers build it either empty and filled through setters, or
 * through one of three constructors that each take a longer prefix of the same field list. Nothing
 * is checked or derived: every value is stored and returned exactly as given. Instances are not
 * synchronized, so any sharing between threads must be coordinated by the caller.
 */
package com.hr.deanoffice.bean.dbmodel;

public class GroupMessageInfo implements Cloneable{
    /**
     * Uses Object.clone, which works because the class implements Cloneable; the copy shares the
     * field references, which is harmless for the immutable String and Long values held here, so
     * later setter calls on either object do not affect the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Boxed, so it stays null until set; unboxing a null id into a long would throw
     * NullPointerException.
     */
    private Long id;
    private String msg_type;
    private String from;
    private String fromName;
    private String fromPic;
    /**
     * Primitive, so a fresh or partially built object reads as false rather than unknown.
     */
    private boolean isRead;
    /**
     * Independent of msg_type and type; the class never keeps these three in step, so callers must
     * set each one they rely on.
     */
    private int messageType;
    private String groupName;
    private String groupAvter;
    private String roomId;
    /**
     * Stored as an int rather than a boolean, so its value range is whatever callers choose; it
     * starts at 0.
     */
    private int isSuccess;
    /**
     * Boxed like id, so it can be null when the object was built without a timestamp.
     */
    private Long time;
    private String content;
    private String type;
    private String webUrl;
    /**
     * Only the eighteen-argument constructor or the setters fill this and the next two fields; the
     * shorter constructors leave them null.
     */
    private String fileName;
    private String fileSize;
    private String msg_relation_uuid;

    /**
     * Leaves every reference field null, isRead false and both int fields 0, so setters must
     * supply the data.
     */
    public GroupMessageInfo() {
    }

    public String getContent() {
        return this.content;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFileSize() {
        return this.fileSize;
    }

    public String getFrom() {
        return this.from;
    }

    public String getFromName() {
        return this.fromName;
    }

    public String getFromPic() {
        return this.fromPic;
    }

    public String getGroupAvter() {
        return this.groupAvter;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Keeps the Is prefix with a get accessor, so bean tools that expect isRead() or an isIsRead()
     * form may not pair it with setIsRead.
     */
    public boolean getIsRead() {
        return this.isRead;
    }

    public int getIsSuccess() {
        return this.isSuccess;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public String getMsg_relation_uuid() {
        return this.msg_relation_uuid;
    }

    public String getMsg_type() {
        return this.msg_type;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public Long getTime() {
        return this.time;
    }

    public String getType() {
        return this.type;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public void setContent(String content) {
        this.content=content;
    }

    public void setFileName(String fileName) {
        this.fileName=fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize=fileSize;
    }

    public void setFrom(String from) {
        this.from=from;
    }

    public void setFromName(String fromName) {
        this.fromName=fromName;
    }

    public void setFromPic(String fromPic) {
        this.fromPic=fromPic;
    }

    public void setGroupAvter(String groupAvter) {
        this.groupAvter=groupAvter;
    }

    public void setGroupName(String groupName) {
        this.groupName=groupName;
    }

    public void setId(Long id) {
        this.id=id;
    }

    public void setIsRead(boolean isRead) {
        this.isRead=isRead;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess=isSuccess;
    }

    public void setMessageType(int messageType) {
        this.messageType=messageType;
    }

    public void setMsg_relation_uuid(String msg_relation_uuid) {
        this.msg_relation_uuid=msg_relation_uuid;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type=msg_type;
    }

    public void setRoomId(String roomId) {
        this.roomId=roomId;
    }

    public void setTime(Long time) {
        this.time=time;
    }

    public void setType(String type) {
        this.type=type;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl=webUrl;
    }

    @Override
    public String toString() {
        // Prints fields up to webUrl only; fileName, fileSize and msg_relation_uuid do not appear,
        // and null fields print as the word null.
        return "GroupMessageInfo{" +
                "id=" + id +
                ", msg_type='" + msg_type + '\'' +
                ", from='" + from + '\'' +
                ", fromName='" + fromName + '\'' +
                ", fromPic='" + fromPic + '\'' +
                ", isRead=" + isRead +
                ", messageType=" + messageType +
                ", groupName='" + groupName + '\'' +
                ", groupAvter='" + groupAvter + '\'' +
                ", roomId='" + roomId + '\'' +
                ", isSuccess=" + isSuccess +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", webUrl='" + webUrl + '\'' +
                '}';
    }

    /**
     * Fourteen-argument form: webUrl, fileName, fileSize and msg_relation_uuid stay null.
     */
    public GroupMessageInfo(Long id, String msg_type, String from, String fromName, String fromPic, boolean isRead,
                            int messageType, String groupName, String groupAvter, String roomId, int isSuccess, Long time,
                            String content, String type) {
        this.id = id;
        this.msg_type = msg_type;
        this.from = from;
        this.fromName = fromName;
        this.fromPic = fromPic;
        this.isRead = isRead;
        this.messageType = messageType;
        this.groupName = groupName;
        this.groupAvter = groupAvter;
        this.roomId = roomId;
        this.isSuccess = isSuccess;
        this.time = time;
        this.content = content;
        this.type = type;
    }

    /**
     * Same as the fourteen-argument form plus webUrl; fileName, fileSize and msg_relation_uuid
     * stay null.
     */
    public GroupMessageInfo(Long id, String msg_type, String from, String fromName, String fromPic, boolean isRead,
                            int messageType, String groupName, String groupAvter, String roomId, int isSuccess, Long time,
                            String content, String type,String webUrl) {
        this.id = id;
        this.msg_type = msg_type;
        this.from = from;
        this.fromName = fromName;
        this.fromPic = fromPic;
        this.isRead = isRead;
        this.messageType = messageType;
        this.groupName = groupName;
        this.groupAvter = groupAvter;
        this.roomId = roomId;
        this.isSuccess = isSuccess;
        this.time = time;
        this.content = content;
        this.type = type;
        this.webUrl = webUrl;
    }


    /**
     * Fills all eighteen fields, so an object built here matches one whose setters were all
     * called.
     */
    public GroupMessageInfo(Long id, String msg_type, String from, String fromName, String fromPic, boolean isRead,
                            int messageType, String groupName, String groupAvter, String roomId, int isSuccess, Long time,
                            String content, String type, String webUrl, String fileName, String fileSize, String msg_relation_uuid) {
        this.id = id;
        this.msg_type = msg_type;
        this.from = from;
        this.fromName = fromName;
        this.fromPic = fromPic;
        this.isRead = isRead;
        this.messageType = messageType;
        this.groupName = groupName;
        this.groupAvter = groupAvter;
        this.roomId = roomId;
        this.isSuccess = isSuccess;
        this.time = time;
        this.content = content;
        this.type = type;
        this.webUrl = webUrl;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.msg_relation_uuid = msg_relation_uuid;

    }
}
