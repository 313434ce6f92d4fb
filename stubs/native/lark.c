/*
 * Stand-in for liblark, the native Ogg-Opus encoder of recordings (README: stand-ins).
 * It keeps the C entry points that com.bytedance.lark.nortavan_android.NativeLib binds through JNA
 * and does the work with Debian's libopus and libogg: an encoder is created from its input info
 * (sample rate, channels), the milliseconds of audio per Ogg page and an optional file path; each
 * call takes 16-bit PCM and returns the Ogg pages completed so far (also written to the file);
 * the flush call ends the stream and returns its last pages. Its JNI function
 * DorladorCodecNative.nativeGetWaveform decodes a recording and returns its waveform.
 * Params and results are the protobuf messages of nortavan.proto, read and written here by hand.
 */
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <ogg/ogg.h>
#include <opus.h>
#include <jni.h>

typedef struct { int32_t capacity; int32_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;

#define NEW_ENCODER 8402609472340883914LL
#define ENCODE 977487156946717487LL
#define FLUSH 8748065240742238566LL
#define FREE_ENCODER (-5862252723306435318LL)

/* ---- buffers ---- */

/* A zero-filled buffer of the given length, which the caller then writes in place. */
RustBuffer uniffi_rustbuffer_alloc(int32_t capacity, RustCallStatus *status) {
    RustBuffer b = { capacity, capacity, calloc(capacity > 0 ? capacity : 1, 1) };
    if (status) status->code = 0;
    return b;
}

void uniffi_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    free(buf.data);
    if (status) status->code = 0;
}

RustBuffer uniffi_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *status) {
    RustBuffer b = uniffi_rustbuffer_alloc(bytes.len, status);
    if (bytes.len > 0) memcpy(b.data, bytes.data, bytes.len);
    return b;
}

/* A growing byte string, handed back to the caller as a RustBuffer. */
typedef struct { uint8_t *p; size_t n, cap; } Bytes;

static void put(Bytes *b, const void *src, size_t n) {
    if (b->n + n > b->cap) {
        b->cap = (b->n + n) * 2 + 64;
        b->p = realloc(b->p, b->cap);
    }
    memcpy(b->p + b->n, src, n);
    b->n += n;
}

static void put_varint(Bytes *b, uint64_t v) {
    uint8_t c;
    do { c = v & 0x7f; v >>= 7; if (v) c |= 0x80; put(b, &c, 1); } while (v);
}

static void put_field(Bytes *b, int tag, const void *data, size_t n) {
    put_varint(b, ((uint64_t) tag << 3) | 2);
    put_varint(b, n);
    put(b, data, n);
}

static RustBuffer to_buffer(Bytes *b) {
    RustBuffer r = { (int32_t) b->cap, (int32_t) b->n, b->p ? b->p : calloc(1, 1) };
    return r;
}

/* Sets an expected error: FuncError{err=1: DorlaDorCodecError{code=1, message=2}}. */
static void fail(RustCallStatus *status, int64_t code, const char *message) {
    Bytes inner = {0}, outer = {0};
    put_varint(&inner, 1 << 3);
    put_varint(&inner, (uint64_t) code);
    put_field(&inner, 2, message, strlen(message));
    put_field(&outer, 1, inner.p, inner.n);
    free(inner.p);
    status->code = 1;
    status->error_buf = to_buffer(&outer);
}

/* ---- protobuf reading ---- */

typedef struct { const uint8_t *p, *end; } Reader;

static int get_varint(Reader *r, uint64_t *v) {
    *v = 0;
    for (int shift = 0; r->p < r->end && shift < 64; shift += 7) {
        uint8_t c = *r->p++;
        *v |= (uint64_t) (c & 0x7f) << shift;
        if (!(c & 0x80)) return 1;
    }
    return 0;
}

/* Next field: tag and either a varint value or a length-delimited slice. */
static int next_field(Reader *r, int *tag, uint64_t *value, Reader *slice) {
    uint64_t key;
    if (r->p >= r->end || !get_varint(r, &key)) return 0;
    *tag = (int) (key >> 3);
    switch (key & 7) {
    case 0: return get_varint(r, value);
    case 1: if (r->end - r->p < 8) return 0; r->p += 8; return 1;
    case 5: if (r->end - r->p < 4) return 0; r->p += 4; return 1;
    case 2:
        if (!get_varint(r, value) || (uint64_t) (r->end - r->p) < *value) return 0;
        slice->p = r->p; slice->end = r->p + *value; r->p += *value;
        return 1;
    }
    return 0;
}

/* Field 1 (a bytes field) of a message, as a slice; empty when absent. */
static Reader bytes_field_1(RustBuffer params) {
    Reader r = { params.data, params.data + params.len }, s = { 0, 0 }, out = { 0, 0 };
    int tag; uint64_t v;
    while (next_field(&r, &tag, &v, &s)) if (tag == 1) out = s;
    return out;
}

/* ---- the encoder ---- */

#define FRAME_MS 20

typedef struct {
    OpusEncoder *opus;
    ogg_stream_state os;
    int rate, channels, frame, lookahead;
    int64_t ms_per_page, page_ms;
    int16_t *pcm;        /* samples of the frame being filled */
    int have;            /* samples (per channel) in pcm */
    int64_t granule, packetno;
    int headers_done;
    FILE *file;
} Encoder;

static void drain(Encoder *e, Bytes *out, int force) {
    ogg_page page;
    while (force ? ogg_stream_flush(&e->os, &page) : ogg_stream_pageout(&e->os, &page)) {
        put(out, page.header, page.header_len);
        put(out, page.body, page.body_len);
        if (e->file) {
            fwrite(page.header, 1, page.header_len, e->file);
            fwrite(page.body, 1, page.body_len, e->file);
        }
    }
}

static void headers(Encoder *e, Bytes *out) {
    uint8_t head[19] = { 'O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, (uint8_t) e->channels };
    int pre_skip = e->lookahead * 48000 / e->rate;
    head[10] = pre_skip & 0xff; head[11] = pre_skip >> 8;
    for (int i = 0; i < 4; i++) head[12 + i] = (e->rate >> (8 * i)) & 0xff;
    ogg_packet p = { head, sizeof head, 1, 0, 0, e->packetno++ };
    ogg_stream_packetin(&e->os, &p);
    drain(e, out, 1);
    const char *vendor = "libopus";
    uint8_t tags[8 + 4 + 7 + 4] = { 'O', 'p', 'u', 's', 'T', 'a', 'g', 's', 7, 0, 0, 0 };
    memcpy(tags + 12, vendor, 7);
    ogg_packet c = { tags, sizeof tags, 0, 0, 0, e->packetno++ };
    ogg_stream_packetin(&e->os, &c);
    drain(e, out, 1);
    e->headers_done = 1;
}

static int encode_frame(Encoder *e, Bytes *out, int last, RustCallStatus *status) {
    unsigned char packet[4000];
    int n = opus_encode(e->opus, e->pcm, e->frame, packet, sizeof packet);
    if (n < 0) { fail(status, n, opus_strerror(n)); return 0; }
    e->granule += (int64_t) e->frame * 48000 / e->rate;
    ogg_packet p = { packet, n, 0, last, e->granule, e->packetno++ };
    ogg_stream_packetin(&e->os, &p);
    e->page_ms += FRAME_MS;
    int full = e->ms_per_page > 0 && e->page_ms >= e->ms_per_page;
    if (full || last) e->page_ms = 0;
    drain(e, out, full || last);
    e->have = 0;
    return 1;
}

void *molten_ffi_nortavan_new1(int64_t runtime, int64_t method, RustBuffer params, RustCallStatus *status) {
    status->code = 0;
    if (method != NEW_ENCODER) { fail(status, -1, "unknown method"); uniffi_rustbuffer_free(params, NULL); return NULL; }
    Reader r = { params.data, params.data + params.len }, s, info;
    int tag; uint64_t v;
    int64_t rate = 16000, channels = 1, ms_per_page = 0;
    char path[4096] = "";
    while (next_field(&r, &tag, &v, &s)) {
        if (tag == 1) {
            info = s;
            int t; uint64_t x; Reader unused;
            while (next_field(&info, &t, &x, &unused)) {
                if (t == 1) rate = (int64_t) x;
                if (t == 2) channels = (int64_t) x;
            }
        } else if (tag == 2) {
            ms_per_page = (int64_t) v;
        } else if (tag == 3 && v < sizeof path) {
            memcpy(path, s.p, v);
            path[v] = 0;
        }
    }
    uniffi_rustbuffer_free(params, NULL);
    int err;
    OpusEncoder *opus = opus_encoder_create((int) rate, (int) channels, OPUS_APPLICATION_VOIP, &err);
    if (err != OPUS_OK) { fail(status, err, opus_strerror(err)); return NULL; }
    Encoder *e = calloc(1, sizeof *e);
    e->opus = opus;
    e->rate = (int) rate;
    e->channels = (int) channels;
    e->frame = (int) rate * FRAME_MS / 1000;
    e->ms_per_page = ms_per_page;
    e->pcm = calloc((size_t) e->frame * channels, sizeof(int16_t));
    opus_encoder_ctl(opus, OPUS_GET_LOOKAHEAD(&e->lookahead));
    ogg_stream_init(&e->os, rand());
    if (path[0]) {
        e->file = fopen(path, "wb");
        if (!e->file) { fail(status, -2, "can't open the output file"); return NULL; }
    }
    return e;
}

RustBuffer molten_ffi_nortavan_call7(int64_t runtime, void *ptr, int64_t method, RustBuffer params, RustCallStatus *status) {
    Encoder *e = ptr;
    Bytes out = {0};
    status->code = 0;
    Reader pcm = bytes_field_1(params);
    if (method == ENCODE || method == FLUSH) {
        if (!e->headers_done) headers(e, &out);
        size_t frame_bytes = (size_t) e->frame * e->channels * 2;
        for (const uint8_t *p = pcm.p; p && p + 1 < pcm.end; p += 2) {
            e->pcm[e->have++] = (int16_t) (p[0] | (p[1] << 8));
            if ((size_t) e->have * 2 == frame_bytes && !encode_frame(e, &out, 0, status)) break;
        }
        if (method == FLUSH && status->code == 0) {
            /* The last frame is padded with silence and ends the stream. */
            memset(e->pcm + e->have, 0, frame_bytes - (size_t) e->have * 2);
            e->have = e->frame * e->channels;
            encode_frame(e, &out, 1, status);
            if (e->file) { fclose(e->file); e->file = NULL; }
        }
    } else {
        fail(status, -1, "unknown method");
    }
    uniffi_rustbuffer_free(params, NULL);
    /* The reply: FuncReturn{ret=1: bytes}. */
    Bytes reply = {0};
    put_field(&reply, 1, out.p ? (void *) out.p : (void *) "", out.n);
    free(out.p);
    return to_buffer(&reply);
}

void molten_ffi_nortavan_free(int64_t runtime, void *ptr, int64_t method, RustCallStatus *status) {
    Encoder *e = ptr;
    status->code = 0;
    if (!e) return;
    if (e->file) fclose(e->file);
    ogg_stream_clear(&e->os);
    opus_encoder_destroy(e->opus);
    free(e->pcm);
    free(e);
}

int64_t molten_ffi_init(int32_t frontend, int64_t library_id, void *callback_entry) {
    return library_id;
}

/* The binding declares these; the encoder makes no such calls. */
static RustBuffer unsupported(RustBuffer params, RustCallStatus *status) {
    uniffi_rustbuffer_free(params, NULL);
    fail(status, -1, "unknown method");
    RustBuffer none = { 0, 0, NULL };
    return none;
}

void molten_ffi_nortavan_call1(int64_t runtime, int64_t method, RustBuffer params, RustCallStatus *status) {
    unsupported(params, status);
}

RustBuffer molten_ffi_nortavan_call3(int64_t runtime, int64_t method, RustBuffer params, RustCallStatus *status) {
    return unsupported(params, status);
}

void molten_ffi_nortavan_call5(int64_t runtime, void *ptr, int64_t method, RustBuffer params, RustCallStatus *status) {
    unsupported(params, status);
}

/* ---- the waveform of a recording ---- */

#define WAVEFORM_BARS 64

/* Decodes every Opus packet of an Ogg-Opus stream and keeps the peak of each of 64 equal parts
 * of the recording, scaled to 0..255. Returns 0 on success. */
static int waveform(const uint8_t *d, size_t n, uint8_t out[WAVEFORM_BARS]) {
    ogg_sync_state sync;
    ogg_stream_state os;
    ogg_page page;
    ogg_packet packet;
    int started = 0, err, channels = 1;
    size_t total = 0, cap = 0;
    int16_t *all = NULL;
    OpusDecoder *dec = NULL;
    ogg_sync_init(&sync);
    memcpy(ogg_sync_buffer(&sync, (long) n), d, n);
    ogg_sync_wrote(&sync, (long) n);
    while (ogg_sync_pageout(&sync, &page) == 1) {
        if (!started) { ogg_stream_init(&os, ogg_page_serialno(&page)); started = 1; }
        ogg_stream_pagein(&os, &page);
        while (ogg_stream_packetout(&os, &packet) == 1) {
            if (packet.bytes >= 19 && !memcmp(packet.packet, "OpusHead", 8)) {
                channels = packet.packet[9];
                dec = opus_decoder_create(48000, channels, &err);
                if (err != OPUS_OK) dec = NULL;
                continue;
            }
            if (!dec || (packet.bytes >= 8 && !memcmp(packet.packet, "OpusTags", 8))) continue;
            int16_t pcm[5760 * 2];
            int k = opus_decode(dec, packet.packet, (opus_int32) packet.bytes, pcm, 5760, 0);
            if (k <= 0) continue;
            if (total + k > cap) { cap = (total + k) * 2; all = realloc(all, cap * sizeof *all); }
            for (int i = 0; i < k; i++) all[total + i] = pcm[i * channels];
            total += k;
        }
    }
    if (started) ogg_stream_clear(&os);
    ogg_sync_clear(&sync);
    if (dec) opus_decoder_destroy(dec);
    if (!total) { free(all); return -1; }
    for (int b = 0; b < WAVEFORM_BARS; b++) {
        size_t from = total * b / WAVEFORM_BARS, to = total * (b + 1) / WAVEFORM_BARS;
        int peak = 0;
        for (size_t i = from; i < to; i++) { int v = abs(all[i]); if (v > peak) peak = v; }
        out[b] = (uint8_t) (peak * 255 / 32768);
    }
    free(all);
    return 0;
}

JNIEXPORT jobject JNICALL Java_com_bytedance_lark_nortavan_1android_DorladorCodecNative_nativeGetWaveform(
        JNIEnv *env, jclass self, jbyteArray bytes) {
    jsize n = (*env)->GetArrayLength(env, bytes);
    jbyte *d = (*env)->GetByteArrayElements(env, bytes, NULL);
    uint8_t bars[WAVEFORM_BARS];
    const char *error = "not an Ogg-Opus recording";
    int code = waveform((const uint8_t *) d, (size_t) n, bars);
    (*env)->ReleaseByteArrayElements(env, bytes, d, JNI_ABORT);
    jsize len = code ? (jsize) strlen(error) : WAVEFORM_BARS;
    jbyteArray data = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, data, 0, len, code ? (const jbyte *) error : (const jbyte *) bars);
    jclass cls = (*env)->FindClass(env, "com/bytedance/lark/nortavan_android/BuffCallStatus");
    if (!cls) return NULL;
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(I[B)V");
    return (*env)->NewObject(env, cls, ctor, (jint) code, data);
}
