/*
 * Stand-in for the sample program Exercises/BitStuffing.exe of the Bit Stuffing exercise
 * (programming/view/stuffing, exercise 14), which is outside code that can't be had.
 *
 * Usage: BitStuffing.exe Input.txt Temp.txt
 * Input.txt, as StuffingModel writes it:
 *   Destination Address=<8 binary digits>
 *   Source Address=<8 binary digits>
 *   Data=<1 to 5 characters>
 *   CRC Polynomial=10011
 *   Error status=0 | 1
 *   Seed value=<0 without error, else a number from 10 to 1009>
 * The data is sent as 8 bits a character. Its checksum is the CRC: the data bits followed by as
 * many 0s as the polynomial has bits less one, divided modulo 2 by the polynomial; the
 * remainder. Each address and the data are bit stuffed on their own: a 0 after every five 1s
 * in a row, the count starting again after the stuffed 0 and at each field. The frame is
 * 01111110, the stuffed fields, the checksum, 01111110.
 * With Error status=1 the character at index (seed mod number of characters) of the data
 * arrives with its lowest bit inverted. The receiver destuffs the fields and divides the
 * received data bits followed by the checksum by the polynomial: remainder 0000 means no error.
 * Temp.txt, 18 lines (the pairs of lines 1 and 16 separated by '>'):
 *    0 Data=<data>                                   9 Stuffed Frame=<the frame>
 *    1 <c>=<ASCII code>, a pair a character         10 Destuffed Destination Address=<bits>
 *    2 Binary Data=<data bits>                      11 Destuffed Source Address=<bits>
 *    3 Dividend=<data bits and the 0s>              12 Destuffed Data=<received data bits>
 *    4 Checksum=<remainder>                         13 Received Checksum=<remainder>
 *    5 Frame Data=<dest, src, data, checksum bits>  14 Remainder=<the receiver's remainder>
 *    6 Stuffed Destination Address=<bits>           15 Binary Data=<received data bits>
 *    7 Stuffed Source Address=<bits>                16 <c>=<ASCII code>, a received character
 *    8 Stuffed Data=<bits>                          17 Data=<received data>
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

/* The remainder of bits divided modulo 2 by poly, as a string of strlen(poly) - 1 bits. */
static void remainder_of(const char *bits, const char *poly, char *rem) {
    int n = (int) strlen(bits), d = (int) strlen(poly);
    char work[512];
    strcpy(work, bits);
    for (int i = 0; i + d <= n; i++)
        if (work[i] == '1')
            for (int j = 0; j < d; j++) work[i + j] = work[i + j] == poly[j] ? '0' : '1';
    strcpy(rem, work + n - (d - 1));
}

static void stuff(const char *bits, char *out) {
    int ones = 0;
    for (; *bits; bits++) {
        *out++ = *bits;
        ones = *bits == '1' ? ones + 1 : 0;
        if (ones == 5) { *out++ = '0'; ones = 0; }
    }
    *out = 0;
}

static void destuff(const char *bits, char *out) {
    int ones = 0;
    for (; *bits; bits++) {
        *out++ = *bits;
        ones = *bits == '1' ? ones + 1 : 0;
        if (ones == 5 && bits[1]) { bits++; ones = 0; }
    }
    *out = 0;
}

static void to_bits(const char *text, char *bits) {
    for (; *text; text++)
        for (int b = 7; b >= 0; b--) *bits++ = ((unsigned char) *text >> b) & 1 ? '1' : '0';
    *bits = 0;
}

static void ascii_line(FILE *out, const char *text) {
    for (size_t i = 0; text[i]; i++) fprintf(out, "%s%c=%d", i ? ">" : "", text[i], (unsigned char) text[i]);
    fputc('\n', out);
}

int main(int argc, char **argv) {
    char line[256], dest[64] = "", src[64] = "", data[16] = "", poly[16] = "10011";
    int error = 0, seed = 0;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (!strncmp(line, "Destination Address=", 20)) sscanf(line + 20, "%63s", dest);
        else if (!strncmp(line, "Source Address=", 15)) sscanf(line + 15, "%63s", src);
        else if (!strncmp(line, "Data=", 5)) snprintf(data, sizeof data, "%s", line + 5);
        else if (!strncmp(line, "CRC Polynomial=", 15)) sscanf(line + 15, "%15s", poly);
        else if (!strncmp(line, "Error status=", 13)) error = atoi(line + 13);
        else if (!strncmp(line, "Seed value=", 11)) seed = atoi(line + 11);
    }
    fclose(in);
    int n = (int) strlen(data), d = (int) strlen(poly);
    if (n == 0 || d < 2) { fprintf(stderr, "no data\n"); return 1; }
    char bits[128], dividend[160], checksum[16], frame[320], sdest[96], ssrc[96], sdata[160], sframe[512];
    to_bits(data, bits);
    snprintf(dividend, sizeof dividend, "%s%0*d", bits, d - 1, 0);
    remainder_of(dividend, poly, checksum);
    snprintf(frame, sizeof frame, "%s%s%s%s", dest, src, bits, checksum);
    stuff(dest, sdest);
    stuff(src, ssrc);
    stuff(bits, sdata);
    snprintf(sframe, sizeof sframe, "01111110%s%s%s%s01111110", sdest, ssrc, sdata, checksum);

    /* the receiver */
    char rdest[64], rsrc[64], rbits[160], received[16], rem[16], rdividend[160];
    destuff(sdest, rdest);
    destuff(ssrc, rsrc);
    destuff(sdata, rbits);
    if (error == 1) rbits[(seed % n) * 8 + 7] ^= 1; /* '0' <-> '1' */
    for (int i = 0; i < n; i++) {
        received[i] = 0;
        for (int b = 0; b < 8; b++) received[i] = (char) (received[i] << 1 | (rbits[8 * i + b] == '1'));
    }
    received[n] = 0;
    snprintf(rdividend, sizeof rdividend, "%s%s", rbits, checksum);
    remainder_of(rdividend, poly, rem);

    if (!(out = fopen(argv[2], "w"))) return 1;
    fprintf(out, "Data=%s\n", data);
    ascii_line(out, data);
    fprintf(out, "Binary Data=%s\nDividend=%s\nChecksum=%s\nFrame Data=%s\n", bits, dividend, checksum, frame);
    fprintf(out, "Stuffed Destination Address=%s\nStuffed Source Address=%s\nStuffed Data=%s\nStuffed Frame=%s\n", sdest, ssrc, sdata, sframe);
    fprintf(out, "Destuffed Destination Address=%s\nDestuffed Source Address=%s\nDestuffed Data=%s\n", rdest, rsrc, rbits);
    fprintf(out, "Received Checksum=%s\nRemainder=%s\nBinary Data=%s\n", checksum, rem, rbits);
    ascii_line(out, received);
    fprintf(out, "Data=%s\n", received);
    fclose(out);
    return 0;
}
