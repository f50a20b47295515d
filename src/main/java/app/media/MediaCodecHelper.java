/*
 * Wraps one untyped target object behind codec-query, frame-seeking, media-button and
 * variable-length-integer helpers, each of which casts target to the type it needs, so the
 * constructor used decides which methods run without a ClassCastException. The int position is
 * reused per caller: codec-list kind, seconds for getDurationUs, or running byte offset for
 * readVarInt.
 */
package app.media;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.KeyEvent;

import cn.taldenor.watch.AudioService;

import java.util.Collections;

import frame.Frame;
import frame.FrameSource;

import playback.PlaybackRequest;

import source.MediaSource;

import reader.FrameReader;

import extractor.StreamReader;

import buffer.ParsableBuffer;

import track.TrackInfo;

public final class MediaCodecHelper implements CodecSupport, FrameSource {

    public Object target;
    public int position;

    public MediaCodecHelper() {
        this.position = 0;
    }

    public MediaCodecHelper(Object target) {
        this.position = 0;
        this.target = target;
    }

    public MediaCodecHelper(MediaSource source, int position) {
        this.target = source;
        this.position = position;
    }

    public MediaCodecHelper(int position, TrackInfo... tracks) {
        this.position = position;
        this.target = tracks;
    }

    public MediaCodecHelper(int mode) {
        switch (mode) {
            // Mode 3 prepares an 8-byte scratch buffer for readVarInt; any other mode sets
            // position 1 and a one-element list holding null.
            case 3:
                this.target = new ParsableBuffer(8);
                return;
            default:
                this.position = 1;
                this.target = Collections.singletonList(null);
                return;
        }
    }

    @Override
    public boolean hasRequiredFeature(String str, MediaCodecInfo.CodecCapabilities codecCapability) {
        return codecCapability.isFeatureRequired(str);
    }

    public Intent buildMediaButtonIntent(PlaybackRequest mediaData, int keyCode) {
        Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
        intent.setData(mediaData.impl.uri);
        // The component names the service's own runtime class, so the broadcast is addressed back
        // to this service; KeyEvent action 0 is key-down.
        intent.setComponent(new ComponentName((AudioService) this.target, ((AudioService) this.target).getClass()));
        intent.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(0, keyCode));
        return intent;
    }

    @Override
    public int getCodecCount() {
        // Infos are fetched once and cached in target; position picks the MediaCodecList kind, so
        // the default 0 means regular codecs.
        if ((MediaCodecInfo[]) this.target == null) {
            this.target = new MediaCodecList(this.position).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.target).length;
    }

    @Override
    public Frame seekNext(long timeUs, Frame codecFrame, Frame skipToData, Frame unusedFrame) {
        // Both seek directions forward to the FrameReader held in target.
        return ((FrameReader) this.target).nextFrame(timeUs, codecFrame, skipToData, unusedFrame);
    }

    @Override
    public Frame seekPrevious(long timeUs, Frame rewindData, Frame readFrame, Frame unusedFrame) {
        return ((FrameReader) this.target).previousFrame(timeUs, rewindData, readFrame, unusedFrame);
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        if ((MediaCodecInfo[]) this.target == null) {
            this.target = new MediaCodecList(this.position).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.target)[index];
    }

    @Override
    public long getDurationUs(Frame clockRate, Frame sampleCount, Frame numChannels) {
        // Position counts whole seconds and the frames are ignored, so 3 gives 3,000,000
        // microseconds.
        return this.position * 1000000L;
    }

    // Reads a variable-length integer whose byte count is given by the leading zero bits of its first byte.
    public long readVarInt(StreamReader input) {
        Object buffer = this.target;
        input.peek(((ParsableBuffer) buffer).data, 0, 1, false);
        int value = ((ParsableBuffer) buffer).data[0] & 255;
        // A zero first byte has no marker bit, so Long.MIN_VALUE signals an invalid length.
        if(value == 0) {
            return -9223372036854775808L;
        }

        int mask = 128;
        int length = 0;
        // Example: first byte 0x41 stops at mask 0x40 with length 1.
        while((value & mask) == 0) {
            mask >>= 1;
            ++length;
        }

        // Clearing the marker keeps payload bits, 0x41 becoming 1; following bytes sit from index
        // 1 and shift in big-endian.
        value &= mask - 1;
        input.peek(((ParsableBuffer) buffer).data, 1, length, false);
        int index;
        for(index = 0; index < length; ++index) {
            value = (value << 8) + (((ParsableBuffer) buffer).data[index + 1] & 255);
        }

        // Advances by the whole encoded size, 2 in the example, which returns 256 plus the second
        // byte.
        this.position = (length + 1) + this.position;
        return ((long)value);
    }

    @Override
    public boolean supportsFeature(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapability) {
        return codecCapability.isFeatureSupported(str);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
