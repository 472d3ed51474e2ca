/*
 * Stand-in for the sample programs of the Sliding Window Protocol exercise
 * (programming/SlidingWindowProtocol.java: Exercises/GoBackN_SW.exe, SelectiveRepeat_SW.exe) and
 * of the Transmission Flow Control exercise (programming/TransmissionFlowControl.java:
 * Exercises/StopandWait_TFC.exe, GoBackN_TFC.exe, SelectiveRepeat_TFC.exe), which are outside
 * code that can't be had. All five are built from this file; the Algorithm line picks.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as the exercises write it:
 *   Sliding Window Protocol                        Transmission Flow Control
 *   Algorithm=Go_Back_N | Selective_Repeat         Algorithm=Stop_and_Wait | Go_Back_N | Selective_Repeat
 *   Data_File=<path>>                              Data_File=<path>>
 *   Bit_Error_Rate=<n: 5 to 9, 10^-n; 0 no error>  BER=<0 no error | 5, 10^-5>
 *   Sequence_Number=<bits>
 *   Window_Size=<w>
 * The window is Window_Size frames; in Transmission Flow Control it is 1 for Stop_and_Wait and
 * 7 for the others. The file is cut into frames of 1000 bytes, numbered from 1 (the last one
 * holds the rest).
 * Bit errors: java.util.Random's 48-bit linear congruential generator, seeded once with 1
 * (seed = (1 ^ 0x5DEECE66D) mod 2^48; each step seed = (seed * 0x5DEECE66D + 0xB) mod 2^48 and
 * next(31) = seed >> 17). For every data frame sent, retransmissions too, in the order written,
 * each of its 8 * bytes bits draws nextInt(10^n) (r = next(31), redrawn while
 * r - r % 10^n + 10^n - 1 >= 2^31, value r % 10^n) and is in error when that is 0; the frame is
 * in error when any bit is. No draw is made with no error; acknowledgements are never in error.
 * The sender works in rounds: it sends each frame of its window, then the receiver answers.
 *   Stop_and_Wait: the frame; acknowledged if correct, else sent again.
 *   Go_Back_N: the frames from the first unacknowledged one to the window's end; the receiver
 *     acknowledges them in order up to the first in error and drops the rest; the next round
 *     starts at the frame in error.
 *   Selective_Repeat: each unacknowledged frame of the window that begins at the first
 *     unacknowledged frame; the receiver acknowledges each correct frame.
 * Temp.txt: (Sliding Window Protocol only) a first line "{Algorithm}>{file bytes}>{frames}>{w}";
 * then per frame sent "DT>{frame}" and "EV>1" (in error) or "EV>0", and after the round's frames
 * "ACK>{frame}" for each frame acknowledged, in order.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FRAME_BYTES 1000L

static unsigned long long seed;

static long long next31(void) {
    seed = (seed * 0x5DEECE66DULL + 0xBULL) & 0xFFFFFFFFFFFFULL;
    return (long long) (seed >> 17);
}

static long long next_int(long long bound) {
    long long r = next31(), u = r;
    while (u - (r = u % bound) + bound - 1 > 0x7FFFFFFFLL) u = next31();
    return r;
}

static long frames, size;
static long long bound; /* 10^n; 0 with no error */

static int send(FILE *out, long frame) {
    long bits = 8 * (frame < frames ? FRAME_BYTES : size - (frames - 1) * FRAME_BYTES);
    int error = 0;
    for (long b = 0; bound && b < bits; b++)
        if (next_int(bound) == 0) error = 1;
    fprintf(out, "DT>%ld\nEV>%d\n", frame, error);
    return error;
}

int main(int argc, char **argv) {
    char line[4096], algorithm[64] = "", path[4096] = "";
    int exponent = 0, window = 0, flow_control = 0;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        line[strcspn(line, "\r\n")] = 0;
        if (!strncmp(line, "Algorithm=", 10)) sscanf(line + 10, "%63s", algorithm);
        else if (!strncmp(line, "Data_File=", 10)) {
            strcpy(path, line + 10);
            char *end = strrchr(path, '>');
            if (end) *end = 0;
        } else if (!strncmp(line, "Bit_Error_Rate=", 15)) exponent = atoi(line + 15);
        else if (!strncmp(line, "BER=", 4)) { exponent = atoi(line + 4); flow_control = 1; }
        else if (!strncmp(line, "Window_Size=", 12)) window = atoi(line + 12);
    }
    fclose(in);
    if (flow_control) window = strcmp(algorithm, "Stop_and_Wait") ? 7 : 1;
    FILE *data = fopen(path, "rb");
    if (!data || window < 1 || exponent < 0 || exponent > 9) return 1;
    fseek(data, 0, SEEK_END);
    size = ftell(data);
    fclose(data);
    frames = (size + FRAME_BYTES - 1) / FRAME_BYTES;
    bound = 1;
    for (int i = 0; i < exponent; i++) bound *= 10;
    if (!exponent) bound = 0;
    seed = (1ULL ^ 0x5DEECE66DULL) & 0xFFFFFFFFFFFFULL;
    if (!(out = fopen(argv[2], "w"))) return 1;
    if (!flow_control) fprintf(out, "%s>%ld>%ld>%d\n", algorithm, size, frames, window);

    char *acked = calloc(frames + 2, 1), *error = calloc(frames + 2, 1);
    int selective = !strcmp(algorithm, "Selective_Repeat");
    long base = 1;
    while (base <= frames) {
        long last = base + window - 1 < frames ? base + window - 1 : frames;
        for (long f = base; f <= last; f++)
            if (!acked[f]) error[f] = (char) send(out, f);
        for (long f = base; f <= last; f++) {
            if (acked[f]) continue;
            if (error[f]) {
                if (!selective) break;
                continue;
            }
            acked[f] = 1;
            fprintf(out, "ACK>%ld\n", f);
        }
        while (base <= frames && acked[base]) base++;
    }
    fclose(out);
    return 0;
}
