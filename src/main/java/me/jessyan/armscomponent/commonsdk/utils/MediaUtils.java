/*
 * Reports whether a path ends in one of a fixed set of video extensions.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells pictures and videos apart by the file's extension.
 */
public class MediaUtils {
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "m4v", "mkv", "mov", "avi", "wmv", "flv", "webm");

    public static boolean isVideoType(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return false;
        }
        // Takes the text after the last dot and lowercases it with ROOT so locale rules cannot
        // change letters; "clip.MP4" gives "mp4", which is true.
        return VIDEO_EXTENSIONS.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }
}
