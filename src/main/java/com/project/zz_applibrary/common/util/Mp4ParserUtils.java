/*
 * Concatenates several MP4 files into one using mp4parser. Each input is opened as a file data
 * source and parsed into a Movie. Its tracks are sorted by handler into a video list and an audio
 * list, and each list is joined end to end by one AppendTrack in input order. The built container
 * is written to the target file through a FileChannel, and every opened source is closed
 * afterwards, whether the merge succeeded or not. The result is the target's absolute path, or an
 * empty string on bad arguments or any exception.
 */
package com.project.zz_applibrary.common.util;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.project.zz_baselibrary.util.LbLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * MP4 视频处理(mp4parser)
 */
public class Mp4ParserUtils {

    /**
     * 按顺序合并多个 mp4 视频(视频轨、音频轨分别首尾相接)
     *
     * @param videoPathList 待合并的视频文件路径
     * @param targetFile    合并后的文件
     * @return 合并后的文件路径, "" 为合并失败
     */
    public static String mergeVideo(List<String> videoPathList, File targetFile) {
        // Null or empty input, or a null target, returns "" before any file is opened, so the
        // catch block below can rely on targetFile being non-null.
        if (videoPathList == null || videoPathList.isEmpty() || targetFile == null) {
            return "";
        }
        // Declared outside the try so the finally block can close every source opened so far, even
        // when a later file fails to parse.
        List<FileDataSourceImpl> sources = new ArrayList<>();
        try {
            List<Track> videoTracks = new ArrayList<>();
            List<Track> audioTracks = new ArrayList<>();
            for (String videoPath : videoPathList) {
                FileDataSourceImpl source = new FileDataSourceImpl(videoPath);
                sources.add(source);
                Movie movie = MovieCreator.build(source);
                for (Track track : movie.getTracks()) {
                    // Tracks whose handler is neither "vide" nor "soun" are left out of the
                    // result.
                    if ("vide".equals(track.getHandler())) {
                        videoTracks.add(track);
                    } else if ("soun".equals(track.getHandler())) {
                        audioTracks.add(track);
                    }
                }
            }
            Movie result = new Movie();
            // A list with no tracks adds no track, so inputs without sound give a file with only a
            // video track.
            if (!videoTracks.isEmpty()) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[0])));
            }
            if (!audioTracks.isEmpty()) {
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[0])));
            }
            Container container = new DefaultMp4Builder().build(result);
            // Missing parent directories are created before the stream opens. The mkdirs result is
            // not checked, so a failure shows up as an exception from FileOutputStream and lands
            // in the catch block.
            if (targetFile.getParentFile() != null && !targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(targetFile); FileChannel channel = out.getChannel()) {
                container.writeContainer(channel);
            }
            return targetFile.getAbsolutePath();
        } catch (Exception e) {
            LbLogUtil.e(String.format("Mp4ParserUtils：mergeVideo(),合并视频失败...(targetFile = %s)", targetFile.getAbsolutePath()), e);
            return "";
        } finally {
            // Close errors are swallowed so one failing source neither stops the others from
            // closing nor changes the returned result.
            for (FileDataSourceImpl source : sources) {
                try {
                    source.close();
                } catch (Exception e) {
                    // 关闭失败不影响结果
                }
            }
        }
    }
}
