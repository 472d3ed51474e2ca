/*
 * Stand-in for the sample programs Exercises/Crc12.exe, Crc16.exe, Crc32.exe and CrcCcitt.exe of
 * the Cyclic Redundancy Check exercise (programming/CyclicRedundancyCheck.java), which are
 * outside code that can't be had. All four are built from this file; the Algorithm line picks
 * the CRC.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as CyclicRedundancyCheck writes it:
 *   Algorithm=CRC_12 | CRC_16 | CRC_32 | CRC_CCITT
 *   Condition=Error | No_Error
 *   File_Path=<path of the data file>>
 * The CRC covers every byte of the file as stored (line ends included):
 *   CRC_12     polynomial 0x80F,      initial 0,     bits not reflected, no final XOR
 *   CRC_16     polynomial 0x8005,     initial 0,     bits reflected,     no final XOR
 *   CRC_32     polynomial 0x04C11DB7, initial all 1s, bits reflected,    final XOR all 1s
 *   CRC_CCITT  polynomial 0x1021,     initial 0xFFFF, bits not reflected, no final XOR
 * ("123456789" gives F5B, BB3D, CBF43926 and 29B1.)
 * Node1 sends the file with its CRC. With Condition=Error the first byte of the file arrives with
 * its lowest bit inverted; otherwise the file arrives as sent. Node2 calculates the CRC of what
 * arrived and XORs it with the CRC that came with it.
 * Temp.txt, two lines:
 *   the sender's CRC in upper-case hexadecimal, 3, 4, 8 or 4 digits (leading zeros kept)
 *   Node2's XOR in upper-case hexadecimal without leading zeros: 0 when no error is found
 */
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

static uint32_t reflect(uint32_t v, int bits) {
    uint32_t r = 0;
    for (int i = 0; i < bits; i++) r |= ((v >> i) & 1) << (bits - 1 - i);
    return r;
}

/* The CRC of data, one bit at a time, most significant first; reflected CRCs take each byte from its lowest bit. */
static uint32_t crc(const unsigned char *data, long n, int width, uint32_t poly, uint32_t init, int reflected, uint32_t xorout) {
    uint32_t top = 1u << (width - 1), mask = width == 32 ? 0xFFFFFFFFu : (1u << width) - 1, r = init;
    for (long i = 0; i < n; i++) {
        unsigned b = reflected ? reflect(data[i], 8) : data[i];
        for (int k = 7; k >= 0; k--) {
            uint32_t in = (b >> k) & 1, out = (r & top) != 0;
            r = (r << 1) & mask;
            if (in ^ out) r ^= poly;
        }
    }
    if (reflected) r = reflect(r, width);
    return (r ^ xorout) & mask;
}

int main(int argc, char **argv) {
    char line[4096], algorithm[64] = "", condition[64] = "", path[4096] = "";
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (!strncmp(line, "Algorithm=", 10)) strcpy(algorithm, line + 10);
        else if (!strncmp(line, "Condition=", 10)) strcpy(condition, line + 10);
        else if (!strncmp(line, "File_Path=", 10)) {
            strcpy(path, line + 10);
            char *end = strrchr(path, '>');
            if (end) *end = 0;
        }
    }
    fclose(in);
    int width = 16, reflected = 0;
    uint32_t poly = 0x1021, init = 0xFFFF, xorout = 0;
    if (!strcmp(algorithm, "CRC_12")) { width = 12; poly = 0x80F; init = 0; }
    else if (!strcmp(algorithm, "CRC_16")) { poly = 0x8005; init = 0; reflected = 1; }
    else if (!strcmp(algorithm, "CRC_32")) { width = 32; poly = 0x04C11DB7; init = xorout = 0xFFFFFFFF; reflected = 1; }
    FILE *f = fopen(path, "rb");
    if (!f) { fprintf(stderr, "cannot read %s\n", path); return 1; }
    static unsigned char data[1 << 20];
    long n = (long) fread(data, 1, sizeof data, f);
    fclose(f);
    uint32_t sent = crc(data, n, width, poly, init, reflected, xorout);
    if (!strcmp(condition, "Error") && n > 0) data[0] ^= 1;
    uint32_t check = crc(data, n, width, poly, init, reflected, xorout) ^ sent;
    if (!(out = fopen(argv[2], "w"))) return 1;
    fprintf(out, "%0*X\n%X\n", width / 4, (unsigned) sent, (unsigned) check);
    fclose(out);
    return 0;
}
