/*
 * Stand-in for the sample program Exercises/CDMA.exe of the CDMA exercise
 * (programming/view/cdma), which is outside code that can't be had.
 *
 * Usage: CDMA.exe Input.txt Temp.txt
 * Input.txt, as CDMAModel writes it:
 *   NumberOfTransmittingMobileStations=<N>>
 *   MobileStation=<i>>Data=<8 bits>>Code=<8 chips of 1 or -1, separated by spaces>>   (N lines)
 * Each station sends a data bit 1 as +1 and 0 as -1 (its encoded data) and spreads it with its
 * code: bit times each chip, 8 chips a bit (its signal). The interference pattern is the sum of
 * all signals, chip by chip. Each receiver multiplies the pattern with its station's code and
 * sums over every bit's 8 chips, divided by 8 (its decoded value, printed as C's %g prints it);
 * a value above 0 is the bit 1, else 0.
 * Temp.txt (lists of numbers separated by single spaces):
 *   NumberOfTransmittingMobileStations=<N>>
 *   MobileStation=<i>>Data=<bits>>Code=<chips>>Encode=<+1/-1 per bit>>Signal=<64 chips>>   (N lines)
 *   Interference Pattern=<64 sums>>
 *   MobileStation=<i>>Code=<chips>>Decode=<8 values>>Data=<8 bits>>                       (N lines)
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define BITS 8
#define CHIPS 8

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

/* Copies the value of "key" in line, up to the next '>', into out. */
static void value(const char *line, const char *key, char *out) {
    const char *v = strstr(line, key);
    out[0] = 0;
    if (!v) return;
    v += strlen(key);
    size_t n = strcspn(v, ">");
    memcpy(out, v, n);
    out[n] = 0;
}

static void list(FILE *out, const int *v, int n) {
    for (int i = 0; i < n; i++) fprintf(out, i ? " %d" : "%d", v[i]);
}

int main(int argc, char **argv) {
    char line[512], id[8][16], data[8][64], codes[8][128];
    int code[8][CHIPS], signal[8][BITS * CHIPS], sum[BITS * CHIPS] = {0}, n = 0;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in) && n < 8) {
        chomp(line);
        if (strncmp(line, "MobileStation=", 14)) continue;
        value(line, "MobileStation=", id[n]);
        value(line, "Data=", data[n]);
        value(line, "Code=", codes[n]);
        char *p = codes[n];
        for (int c = 0; c < CHIPS; c++) code[n][c] = (int) strtol(p, &p, 10);
        n++;
    }
    fclose(in);
    if (!(out = fopen(argv[2], "w"))) return 1;
    fprintf(out, "NumberOfTransmittingMobileStations=%d>\n", n);
    for (int s = 0; s < n; s++) {
        int encode[BITS];
        for (int b = 0; b < BITS; b++) {
            encode[b] = data[s][b] == '1' ? 1 : -1;
            for (int c = 0; c < CHIPS; c++) {
                signal[s][b * CHIPS + c] = encode[b] * code[s][c];
                sum[b * CHIPS + c] += signal[s][b * CHIPS + c];
            }
        }
        fprintf(out, "MobileStation=%s>Data=%s>Code=%s>Encode=", id[s], data[s], codes[s]);
        list(out, encode, BITS);
        fprintf(out, ">Signal=");
        list(out, signal[s], BITS * CHIPS);
        fprintf(out, ">\n");
    }
    fprintf(out, "Interference Pattern=");
    list(out, sum, BITS * CHIPS);
    fprintf(out, ">\n");
    for (int s = 0; s < n; s++) {
        char bits[BITS + 1];
        fprintf(out, "MobileStation=%s>Code=%s>Decode=", id[s], codes[s]);
        for (int b = 0; b < BITS; b++) {
            int dot = 0;
            for (int c = 0; c < CHIPS; c++) dot += sum[b * CHIPS + c] * code[s][c];
            fprintf(out, b ? " %g" : "%g", dot / (double) CHIPS);
            bits[b] = dot > 0 ? '1' : '0';
        }
        bits[BITS] = 0;
        fprintf(out, ">Data=%s>\n", bits);
    }
    fclose(out);
    return 0;
}
