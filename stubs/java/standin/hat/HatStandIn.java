/*
 * Every link runs serve on a daemon thread, one per Bluetooth session or Wi-Fi socket, plus an
 * accept thread for the Wi-Fi server. serve reads serialized objects, logs each ExecDTO and writes
 * back what handleBlue or handleWifi returns. Both handlers lock this instance, so the config, the
 * running recording and the records change one command at a time. A recording's files are built in
 * memory when it stops, and later commands list, mark, delete or send them.
 */
package standin.hat;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import cloud.syrovan.iot.hat.blue.dto.DirInfo;
import cloud.syrovan.iot.hat.blue.dto.ExecDTO;
import cloud.syrovan.iot.hat.blue.dto.FileDTO;
import cloud.syrovan.iot.hat.blue.dto.VideoInfo;
import cloud.syrovan.iot.hat.blue.dto.WifiIpDTO;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.boxes.mp4.ESDescriptorBox;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.DecoderConfigDescriptor;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.ESDescriptor;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.SLConfigDescriptor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for the helmet camera ("HAT"): the device end of the app's links to it.
 * <ul>
 * <li>Bluetooth: each {@link #openSession()} is one RFCOMM connection. The app writes serialized
 * ExecDTO commands (code + comma-separated text, see ExecConstants and BlueClientComm); the
 * device keeps its switches, recordings and files, and answers the reads the app makes after a
 * command: the config (a BlueStrConfig object) after 1 and (helmet only) 20, a VideoInfo (JSON text) after 303,
 * the storage directories (JSON text) after 304, the unuploaded recordings (JSON text) after
 * 307/314/315 and its Wi-Fi address (a WifiIpDTO object) after 15.</li>
 * <li>Wi-Fi file transfer: a TCP server on a loopback address (default 127.0.0.2:40001, the
 * device's address on the phone's hotspot), started by 15, 102 or 103; or, for Wi-Fi Direct
 * (command 200), a connection to the phone's receiver at 127.0.0.1:{@value #P2P_PORT}. On it the
 * app writes ExecDTO commands and reads FileDTO objects: the video files of a recording (10, by
 * uuid) or of a task (18, by check log id), the log zip (21); 16 takes an APK.</li>
 * </ul>
 * A recording (8 on, 9 off) makes one file per started file-duration slice, named
 * checkLogId_yyyyMMddHHmmssSSS.mp4: a small MP4 of the slice's length that the device makes itself
 * (one still JPEG frame a second, MPEG-4 object type 0x6C).
 */
public class HatStandIn {

    /** The port of the phone's Wi-Fi Direct receiver (the app's WifiP2pReceiveService.PORT) */
    public static final int P2P_PORT = 40001;

    /** One recording: what video-on sent, its time span and its files */
    public static class Record {
        public String checkLogId;
        public String userId;
        public String uuid;
        public String deviceCode;
        public int fileMinutes;
        public long start;
        public long end;
        public boolean upload;
        public final List<String> fileNames = new ArrayList<>();
        public final List<byte[]> fileBytes = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private final SimpleDateFormat fileTime = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);

    /** The device's state, as the config reports it */
    protected final BlueStrConfig state = new BlueStrConfig();
    private final List<Record> records = Collections.synchronizedList(new ArrayList<>());
    private final List<ExecDTO> received = Collections.synchronizedList(new ArrayList<>());
    private final List<DirInfo> dirs = new ArrayList<>();
    private Record recording;
    private String phoneTime = "";
    private String wifiAccount = "";
    private String hotspotName = "";
    private String apkVersionPushed = "";
    private int apkBytes;

    private String wifiHost = "127.0.0.2";
    private int wifiPort = 40001;
    private ServerSocket wifiServer;

    public HatStandIn() {
        // These are fixed config values: 85% battery, 32 GiB total and 30 GiB free, and volume 8
        // of 0–15. Battery and space never change afterwards; the version changes only through
        // setVersion or a pushed APK.
        state.setVersion("3.1.2");
        state.setAppType("hat");
        state.setVideoDeviceType("1");
        state.setRemainBattery(85);
        state.setTotalSpace(32L * 1024 * 1024 * 1024);
        state.setRemainSpace(30L * 1024 * 1024 * 1024);
        state.setVoiceMin(0);
        state.setVoiceMax(15);
        state.setVoiceCurrent(8);
        state.setLedLevel(0);
        DirInfo internal = new DirInfo();
        internal.setDirName("内部存储");
        internal.setDirPath("/storage/emulated/0/video");
        internal.setTotalSpace(state.getTotalSpace());
        internal.setRemainSpace(state.getRemainSpace());
        dirs.add(internal);
        state.setBaseDirName(internal.getDirName());
        state.setBaseDirPath(internal.getDirPath());
    }

    // region what a test or the start command reads and sets

    public BlueStrConfig config() {
        synchronized (this) {
            return snapshot();
        }
    }

    /** Commands received so far (Bluetooth and Wi-Fi), oldest first */
    public List<ExecDTO> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public List<Record> records() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    public String wifiAccount() {
        return wifiAccount;
    }

    public String hotspotName() {
        return hotspotName;
    }

    public String phoneTime() {
        return phoneTime;
    }

    public int apkBytesReceived() {
        return apkBytes;
    }

    public synchronized void setVersion(String version) {
        state.setVersion(version);
    }

    /** Where the Wi-Fi file server listens (set before it starts) */
    public synchronized void setWifiAddress(String host, int port) {
        wifiHost = host;
        wifiPort = port;
    }

    /** Stops the Wi-Fi server; the Bluetooth sessions end when the app closes them */
    public synchronized void stop() {
        closeWifi();
    }

    // endregion

    // region Bluetooth

    /** The two streams of one RFCOMM connection, seen from the app's side */
    public static final class Session {
        private final BytePipe toHost = new BytePipe();
        private final BytePipe fromHost = new BytePipe();

        /** What the app reads */
        public InputStream hostInput() {
            return toHost.in;
        }

        /** What the app writes */
        public OutputStream hostOutput() {
            return fromHost.out;
        }
    }

    /** Opens one Bluetooth connection: a device thread answers it until the app closes it */
    public Session openSession() {
        Session session = new Session();
        Thread thread = new Thread(() -> serve(session.fromHost.in, session.toHost.out, true), "hat-blue");
        thread.setDaemon(true);
        thread.start();
        return session;
    }

    private void serve(InputStream fromHost, OutputStream toHost, boolean blue) {
        // The output stream is made and flushed first because ObjectInputStream's constructor
        // blocks until it reads the peer's stream header. Two ends that each built their input
        // first would wait on each other.
        try (ObjectOutputStream out = new ObjectOutputStream(toHost)) {
            out.flush();
            ObjectInputStream in = new ObjectInputStream(fromHost);
            while (true) {
                Object read = in.readObject();
                if (!(read instanceof ExecDTO)) {
                    continue;
                }
                ExecDTO exec = (ExecDTO) read;
                received.add(exec);
                List<Object> replies;
                try {
                    // An IOException here, such as a failed bind or Wi-Fi Direct connect, is not
                    // caught per command and ends the whole session.
                    replies = blue ? handleBlue(exec) : handleWifi(exec);
                } catch (RuntimeException e) {
                    // a malformed command is ignored, as the device does
                    continue;
                }
                for (Object reply : replies) {
                    out.writeObject(reply);
                    out.flush();
                    // reset forgets objects already written, so a config sent again after a change
                    // goes out anew rather than as a back-reference to the first copy.
                    out.reset();
                }
            }
        } catch (EOFException e) {
            // the app closed the connection
        } catch (IOException | ClassNotFoundException e) {
            // the link broke; a new connection starts a new session
        }
    }

    /** Applies one command and gives what the app reads after it */
    protected synchronized List<Object> handleBlue(ExecDTO exec) throws IOException {
        List<Object> replies = new ArrayList<>();
        String data = exec.getData() == null ? "" : exec.getData();
        switch (exec.getCmd()) {
            case 1: // get config, with the phone's time
                phoneTime = data;
                replies.add(snapshot());
                break;
            case 2:
            case 3:
                state.setLed(exec.getCmd() == 2 ? BlueStrConfig.ON : BlueStrConfig.OFF);
                break;
            case 4:
            case 5:
                state.setHd(exec.getCmd() == 5 ? BlueStrConfig.ON : BlueStrConfig.OFF);
                break;
            case 6:
            case 7:
                state.setWifiUpload(exec.getCmd() == 7 ? BlueStrConfig.ON : BlueStrConfig.OFF);
                break;
            case 8:
                videoOn(data);
                break;
            case 9:
                videoOff(data);
                break;
            case 11:
            case 12:
                state.setVoice(exec.getCmd() == 11 ? BlueStrConfig.ON : BlueStrConfig.OFF);
                break;
            case 14: // Wi-Fi account,password
                wifiAccount = field(data.split(",", -1), 0);
                break;
            case 15: // the device's Wi-Fi address
                startWifi();
                WifiIpDTO ip = new WifiIpDTO();
                ip.setIp(wifiServer.getInetAddress().getHostAddress());
                ip.setPort(wifiServer.getLocalPort());
                replies.add(ip);
                break;
            case 16: // APK pushed over Bluetooth
                installApk(data, exec.getFile());
                break;
            case 19: // power off: the connection ends
            case 24: // close connection
                // Being an IOException and not a RuntimeException, it passes the per-command catch
                // in serve and ends the session, closing the reply stream.
                throw new EOFException();
            case 20: // clear space: uploaded recordings go; the helmet answers with its config
                clearUploaded();
                if (!"pit".equals(state.getAppType())) {
                    replies.add(snapshot());
                }
                break;
            case 22:
            case 23:
                state.setVoiceTips(exec.getCmd() == 22 ? BlueStrConfig.ON : BlueStrConfig.OFF);
                break;
            case 25: // upload one task: the files go to the cloud, the recordings count as uploaded
                JsonObject task = new JsonParser().parse(data).getAsJsonObject();
                markUploaded(Collections.singletonList(str(task, "taskId")), null);
                break;
            case 26:
                markUploaded(null, null);
                break;
            case 27:
                List<String> ids = new ArrayList<>();
                for (JsonElement id : new JsonParser().parse(data).getAsJsonObject().getAsJsonArray("taskIdList")) {
                    ids.add(id.getAsString());
                }
                markUploaded(ids, null);
                break;
            case 101: // delete a task's recordings
                deleteFiles(data, null, null);
                break;
            case 102: // (re)open the Wi-Fi server
                closeWifi();
                startWifi();
                break;
            case 103: // open a hotspot name,password: the phone joins it and finds the server
                hotspotName = field(data.split(",", -1), 0);
                startWifi();
                break;
            case 105:
                closeWifi();
                break;
            case 106: // delete a task's files in a range
                JsonObject range = new JsonParser().parse(data).getAsJsonObject();
                deleteFiles(str(range, "checkLogId"), str(range, "startFileName"), str(range, "endFileName"));
                break;
            case 200: // Wi-Fi Direct: name,isGroupOwner,address of the phone; join its receiver
                connectP2p();
                break;
            case 300:
            case 301:
                state.setJiGuangOn(exec.getCmd() == 300);
                break;
            case 302:
                state.setVoiceCurrent(parseInt(data, state.getVoiceCurrent()));
                break;
            case 303:
                replies.add(gson.toJson(videoInfo(data)));
                break;
            case 304:
                replies.add(gson.toJson(dirs));
                break;
            case 305:
                for (DirInfo dir : dirs) {
                    if (dir.getDirPath().equals(data)) {
                        state.setBaseDirPath(dir.getDirPath());
                        state.setBaseDirName(dir.getDirName());
                    }
                }
                break;
            case 307:
                replies.add(recordInfoList(null, Integer.MAX_VALUE, false).toString());
                break;
            case 308:
                markUploaded(Collections.singletonList(data), null);
                break;
            case 310: // {checkLogId, uuidList}
                JsonObject uuids = new JsonParser().parse(data).getAsJsonObject();
                markUploaded(Collections.singletonList(str(uuids, "checkLogId")), strings(uuids.getAsJsonArray("uuidList")));
                break;
            case 312: // {checkLogId, startTimeList}
                JsonObject times = new JsonParser().parse(data).getAsJsonObject();
                markUploadedByStart(str(times, "checkLogId"), strings(times.getAsJsonArray("startTimeList")));
                break;
            case 314:
                replies.add(recordInfoList(data, Integer.MAX_VALUE, false).toString());
                break;
            case 315: // user,count,1=newest first
                String[] p = data.split(",", -1);
                replies.add(recordInfoList(field(p, 0), parseInt(field(p, 1), Integer.MAX_VALUE), "1".equals(field(p, 2))).toString());
                break;
            case 316:
                state.setLedLevel(parseInt(data, state.getLedLevel()));
                state.setLed(state.getLedLevel() > 0 ? BlueStrConfig.ON : BlueStrConfig.OFF);
                break;
            default:
                // 0 heart, 10/17/18/21 belong to the Wi-Fi link; others need no answer
                break;
        }
        return replies;
    }

    private BlueStrConfig snapshot() {
        BlueStrConfig copy = gson.fromJson(gson.toJson(state), BlueStrConfig.class);
        copy.setIsRecording(recording != null);
        copy.setCheckLogId(recording != null ? Long.valueOf(recording.checkLogId) : null);
        copy.setUuid(recording != null ? recording.uuid : "");
        copy.setStartTime(recording != null ? new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(recording.start)) : "");
        return copy;
    }

    /** checkLogId,userId,HH:mm:ss,file minutes,extra info,quality,scale,uuid,device code */
    private void videoOn(String data) {
        if (recording != null) {
            return;
        }
        // Fields 2, 4, 5 and 6 (time, extra info, quality, scale) are read by nothing; the start
        // time comes from this process's own clock.
        String[] f = data.split(",", -1);
        Record record = new Record();
        record.checkLogId = field(f, 0);
        record.userId = field(f, 1);
        // Example: "0", "x" or a missing field each give 1 minute.
        record.fileMinutes = Math.max(1, parseInt(field(f, 3), 1));
        record.uuid = field(f, 7);
        record.deviceCode = field(f, 8);
        record.start = System.currentTimeMillis();
        // Only a checkLogId made of digits starts a recording, because snapshot reads it with
        // Long.valueOf.
        if (record.checkLogId.matches("\\d+")) {
            recording = record;
        }
    }

    /** checkLogId,uuid: ends the running recording of that task and writes its files */
    private void videoOff(String data) throws IOException {
        String checkLogId = field(data.split(",", -1), 0);
        if (recording == null || !recording.checkLogId.equals(checkLogId)) {
            return;
        }
        Record record = recording;
        recording = null;
        // A stop within a second of the start still counts one second, so each stopped recording
        // has at least one file.
        record.end = Math.max(System.currentTimeMillis(), record.start + 1000);
        long slice = record.fileMinutes * 60_000L;
        // Example: 2 file minutes and 5 min 30 s of recording give slices at 0, 2 and 4 minutes.
        // The files last 120, 120 and 90 seconds, each named by its slice's start.
        for (long from = record.start; from < record.end; from += slice) {
            long to = Math.min(record.end, from + slice);
            String name = record.checkLogId + "_" + fileTime.format(new Date(from)) + ".mp4";
            record.fileNames.add(name);
            record.fileBytes.add(mp4(to - from));
        }
        records.add(record);
    }

    /** An MP4 video of that length: a 16x16 JPEG frame each second in one video track */
    public static byte[] mp4(long millis) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] frame = jpeg.toByteArray();
        // There is one sample per started second; for example, 2500 ms gives durations 1000, 1000
        // and 500.
        long[] durations = new long[(int) Math.max(1, (millis + 999) / 1000)];
        List<Sample> samples = new ArrayList<>();
        for (int i = 0; i < durations.length; i++) {
            durations[i] = Math.max(1, Math.min(1000, millis - i * 1000L));
            samples.add(new SampleImpl(ByteBuffer.wrap(frame)));
        }
        DecoderConfigDescriptor decoder = new DecoderConfigDescriptor();
        decoder.setObjectTypeIndication(0x6C); // JPEG
        decoder.setStreamType(4); // visual
        decoder.setBufferSizeDB(frame.length);
        SLConfigDescriptor sl = new SLConfigDescriptor();
        sl.setPredefined(2);
        ESDescriptor es = new ESDescriptor();
        es.setEsId(1);
        es.setDecoderConfigDescriptor(decoder);
        es.setSlConfigDescriptor(sl);
        ESDescriptorBox esds = new ESDescriptorBox();
        esds.setEsDescriptor(es);
        VisualSampleEntry entry = new VisualSampleEntry(VisualSampleEntry.TYPE1);
        entry.setDataReferenceIndex(1);
        entry.setWidth(16);
        entry.setHeight(16);
        entry.setDepth(24);
        entry.setFrameCount(1);
        entry.setHorizresolution(72);
        entry.setVertresolution(72);
        entry.addBox(esds);
        SampleDescriptionBox description = new SampleDescriptionBox();
        description.addBox(entry);
        TrackMetaData meta = new TrackMetaData();
        meta.setTimescale(1000);
        meta.setWidth(16);
        meta.setHeight(16);
        Movie movie = new Movie();
        movie.addTrack(new AbstractTrack("hat") {
            @Override
            public SampleDescriptionBox getSampleDescriptionBox() {
                return description;
            }

            @Override
            public long[] getSampleDurations() {
                return durations;
            }

            @Override
            public TrackMetaData getTrackMetaData() {
                return meta;
            }

            @Override
            public String getHandler() {
                return "vide";
            }

            @Override
            public List<Sample> getSamples() {
                return samples;
            }

            @Override
            public void close() {
            }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DefaultMp4Builder().build(movie).writeContainer(Channels.newChannel(out));
        return out.toByteArray();
    }

    private VideoInfo videoInfo(String checkLogId) {
        VideoInfo info = new VideoInfo(checkLogId);
        for (Record record : records) {
            if (record.checkLogId.equals(checkLogId)) {
                info.setVideoNum(info.getVideoNum() + record.fileNames.size());
                info.setVideoDuration(info.getVideoDuration() + (record.end - record.start) / 1000);
                for (byte[] bytes : record.fileBytes) {
                    info.setVideoSize(info.getVideoSize() + bytes.length);
                }
            }
        }
        return info;
    }

    /** The unuploaded recordings with files, by task: List&lt;VideoRecordFileInfo&gt; as JSON */
    private JsonArray recordInfoList(String userId, int count, boolean newestFirst) {
        List<Record> chosen = new ArrayList<>();
        for (Record record : records) {
            if (!record.upload && !record.fileNames.isEmpty() && (userId == null || userId.equals(record.userId))) {
                chosen.add(record);
            }
        }
        if (newestFirst) {
            Collections.reverse(chosen);
        }
        JsonArray tasks = new JsonArray();
        // count limits recordings, not tasks, and recordings with the same checkLogId are merged
        // into one task entry in the chosen order.
        for (Record record : chosen.subList(0, Math.min(count, chosen.size()))) {
            JsonObject task = null;
            for (JsonElement element : tasks) {
                if (str(element.getAsJsonObject(), "checkLogId").equals(record.checkLogId)) {
                    task = element.getAsJsonObject();
                }
            }
            if (task == null) {
                task = new JsonObject();
                task.addProperty("checkLogId", record.checkLogId);
                task.add("videoRecordFileList", new JsonArray());
                tasks.add(task);
            }
            String first = record.fileNames.get(0);
            String last = record.fileNames.get(record.fileNames.size() - 1);
            JsonObject pojo = new JsonObject();
            pojo.addProperty("checkLogId", record.checkLogId);
            pojo.addProperty("uuid", record.uuid);
            pojo.addProperty("deviceCode", record.deviceCode);
            pojo.addProperty("startTime", dateTime.format(new Date(record.start)));
            pojo.addProperty("endTime", dateTime.format(new Date(record.end)));
            pojo.addProperty("startFileName", first);
            pojo.addProperty("endFileName", last);
            pojo.addProperty("userId", record.userId);
            pojo.addProperty("isUpload", record.upload ? 1 : 0);
            long space = 0;
            for (byte[] bytes : record.fileBytes) {
                space += bytes.length;
            }
            JsonObject files = new JsonObject();
            files.addProperty("startFileName", first);
            files.addProperty("endFileName", last);
            files.addProperty("count", record.fileNames.size());
            files.addProperty("space", space);
            files.addProperty("duration", record.end - record.start);
            JsonObject item = new JsonObject();
            item.add("videoRecordPojo", pojo);
            item.add("videoFileInfo", files);
            task.getAsJsonArray("videoRecordFileList").add(item);
        }
        return tasks;
    }

    private void markUploaded(List<String> checkLogIds, List<String> uuids) {
        for (Record record : records) {
            if ((checkLogIds == null || checkLogIds.contains(record.checkLogId)) && (uuids == null || uuids.contains(record.uuid))) {
                record.upload = true;
            }
        }
    }

    private void markUploadedByStart(String checkLogId, List<String> startTimes) {
        for (Record record : records) {
            if (record.checkLogId.equals(checkLogId) && startTimes.contains(dateTime.format(new Date(record.start)))) {
                record.upload = true;
            }
        }
    }

    /** Deletes a task's files, all of them or those from startName to endName (by name order) */
    private void deleteFiles(String checkLogId, String startName, String endName) {
        synchronized (records) {
            for (Record record : new ArrayList<>(records)) {
                if (!record.checkLogId.equals(checkLogId)) {
                    continue;
                }
                for (int i = record.fileNames.size() - 1; i >= 0; i--) {
                    String name = record.fileNames.get(i);
                    // Names compare as strings. With the shared checkLogId prefix, the
                    // yyyyMMddHHmmssSSS part makes this the time order, both ends inclusive.
                    if (startName == null || (name.compareTo(startName) >= 0 && name.compareTo(endName) <= 0)) {
                        record.fileNames.remove(i);
                        record.fileBytes.remove(i);
                    }
                }
                if (record.fileNames.isEmpty()) {
                    records.remove(record);
                }
            }
        }
    }

    private void clearUploaded() {
        synchronized (records) {
            records.removeIf(record -> record.upload);
        }
    }

    /** An APK named like "...3.1.5.apk" (the command's text) makes that the device's version */
    private void installApk(String name, byte[] bytes) {
        apkBytes = bytes == null ? 0 : bytes.length;
        // Example: "hat_3.1.5.apk" with bytes sets the version to 3.1.5. An empty file, or a name
        // without a dotted number, changes nothing.
        Matcher version = Pattern.compile("(\\d+(?:\\.\\d+)+)\\.apk$").matcher(name == null ? "" : name);
        if (apkBytes > 0 && version.find()) {
            apkVersionPushed = version.group(1);
            state.setVersion(apkVersionPushed);
        }
    }

    // endregion

    // region Wi-Fi

    private void startWifi() throws IOException {
        if (wifiServer != null && !wifiServer.isClosed()) {
            return;
        }
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        // If the port is taken, the server binds an ephemeral port on the same host, and command
        // 15 reports the port actually bound.
        try {
            server.bind(new InetSocketAddress(wifiHost, wifiPort));
        } catch (IOException e) {
            server.bind(new InetSocketAddress(wifiHost, 0));
        }
        wifiServer = server;
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    serveWifi(socket);
                } catch (IOException e) {
                    return;
                }
            }
        }, "hat-wifi-server");
        thread.setDaemon(true);
        thread.start();
    }

    private void closeWifi() {
        try {
            if (wifiServer != null) {
                wifiServer.close();
            }
        } catch (IOException e) {
            // already closed
        }
        wifiServer = null;
    }

    private void connectP2p() throws IOException {
        Socket socket = new Socket();
        // This connects out with a 3-second timeout, then serves the socket on its own thread, so
        // command 200 returns at once with no reply.
        socket.connect(new InetSocketAddress("127.0.0.1", P2P_PORT), 3000);
        serveWifi(socket);
    }

    private void serveWifi(Socket socket) {
        Thread thread = new Thread(() -> {
            try (Socket s = socket) {
                serve(s.getInputStream(), s.getOutputStream(), false);
            } catch (IOException e) {
                // connection ended
            }
        }, "hat-wifi");
        thread.setDaemon(true);
        thread.start();
    }

    /** Wi-Fi commands: the files of a recording (10) or task (18), the log zip (21), an APK (16) */
    protected synchronized List<Object> handleWifi(ExecDTO exec) throws IOException {
        List<Object> replies = new ArrayList<>();
        String data = exec.getData() == null ? "" : exec.getData();
        switch (exec.getCmd()) {
            case 10:
            case 18:
                List<String> names = new ArrayList<>();
                List<byte[]> bytes = new ArrayList<>();
                for (Record record : records) {
                    if (exec.getCmd() == 10 ? record.uuid.equals(data) : record.checkLogId.equals(data)) {
                        names.addAll(record.fileNames);
                        bytes.addAll(record.fileBytes);
                    }
                }
                // When nothing matches, one empty FileDTO is the only reply, so a read after 10 or
                // 18 always gets an object.
                if (names.isEmpty()) {
                    replies.add(new FileDTO());
                }
                for (int i = 0; i < names.size(); i++) {
                    // Files are numbered from 1 with the total count. The uuid field carries the
                    // command's text, which for 18 is the checkLogId.
                    replies.add(file(state.getBaseDirPath() + "/" + names.get(i), bytes.get(i), i + 1, names.size(), data));
                }
                break;
            case 21:
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                try (ZipOutputStream out = new ZipOutputStream(zip)) {
                    out.putNextEntry(new ZipEntry("hat.log"));
                    StringBuilder log = new StringBuilder();
                    for (ExecDTO command : received()) {
                        log.append(command).append('\n');
                    }
                    out.write(log.toString().getBytes(StandardCharsets.UTF_8));
                    out.closeEntry();
                }
                replies.add(file(state.getBaseDirPath() + "/log.zip", zip.toByteArray(), 1, 1, ""));
                break;
            case 16:
                installApk(data, exec.getFile());
                break;
            default:
                // 0 heart: no answer
                break;
        }
        return replies;
    }

    private static FileDTO file(String name, byte[] bytes, int index, int total, String uuid) {
        FileDTO file = new FileDTO();
        file.setFileName(name);
        file.setDatas(bytes);
        file.setCurrent(index);
        file.setTotal(total);
        file.setUuid(uuid);
        return file;
    }

    // endregion

    private static String field(String[] fields, int index) {
        return index < fields.length ? fields[index] : "";
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                list.add(element.getAsString());
            }
        }
        return list;
    }
}
