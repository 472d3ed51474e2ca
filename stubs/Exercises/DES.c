/*
 * Stand-in for the sample programs Exercises/DesEncrypt.exe and Exercises/DesDecrypt.exe of the
 * Data Encryption Standard exercise (programming/DataEncryptionStandard.java), which are outside
 * code that can't be had. Both are built from this file. DES as the standard (FIPS 46) gives it,
 * with the number of Feistel rounds chosen in the exercise (16 is full DES).
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as DataEncryptionStandard writes it:
 *   Cryptographic_Method=Encryption | Decryption
 *   Key_Text=<16 hexadecimal digits>
 *   No_of_Iterations=<rounds, 1 to 16>
 *   Data=<text to encrypt; to decrypt, the cipher text in hexadecimal>
 * Temp.txt: first one line per round, the 48-bit round key in 12 hexadecimal digits, in the
 * order the rounds use them (last key first to decrypt); then one line of output: to encrypt,
 * the cipher text in hexadecimal (the text filled up with zero bytes to whole 8-byte blocks); to
 * decrypt, the text, without the zero bytes that filled the last block.
 */
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const int IP[64] = {58, 50, 42, 34, 26, 18, 10, 2, 60, 52, 44, 36, 28, 20, 12, 4,
                           62, 54, 46, 38, 30, 22, 14, 6, 64, 56, 48, 40, 32, 24, 16, 8,
                           57, 49, 41, 33, 25, 17, 9, 1, 59, 51, 43, 35, 27, 19, 11, 3,
                           61, 53, 45, 37, 29, 21, 13, 5, 63, 55, 47, 39, 31, 23, 15, 7};
static const int FP[64] = {40, 8, 48, 16, 56, 24, 64, 32, 39, 7, 47, 15, 55, 23, 63, 31,
                           38, 6, 46, 14, 54, 22, 62, 30, 37, 5, 45, 13, 53, 21, 61, 29,
                           36, 4, 44, 12, 52, 20, 60, 28, 35, 3, 43, 11, 51, 19, 59, 27,
                           34, 2, 42, 10, 50, 18, 58, 26, 33, 1, 41, 9, 49, 17, 57, 25};
static const int E[48] = {32, 1, 2, 3, 4, 5, 4, 5, 6, 7, 8, 9, 8, 9, 10, 11, 12, 13, 12, 13, 14, 15, 16, 17,
                          16, 17, 18, 19, 20, 21, 20, 21, 22, 23, 24, 25, 24, 25, 26, 27, 28, 29, 28, 29, 30, 31, 32, 1};
static const int P[32] = {16, 7, 20, 21, 29, 12, 28, 17, 1, 15, 23, 26, 5, 18, 31, 10,
                          2, 8, 24, 14, 32, 27, 3, 9, 19, 13, 30, 6, 22, 11, 4, 25};
static const int PC1[56] = {57, 49, 41, 33, 25, 17, 9, 1, 58, 50, 42, 34, 26, 18,
                            10, 2, 59, 51, 43, 35, 27, 19, 11, 3, 60, 52, 44, 36,
                            63, 55, 47, 39, 31, 23, 15, 7, 62, 54, 46, 38, 30, 22,
                            14, 6, 61, 53, 45, 37, 29, 21, 13, 5, 28, 20, 12, 4};
static const int PC2[48] = {14, 17, 11, 24, 1, 5, 3, 28, 15, 6, 21, 10, 23, 19, 12, 4, 26, 8, 16, 7, 27, 20, 13, 2,
                            41, 52, 31, 37, 47, 55, 30, 40, 51, 45, 33, 48, 44, 49, 39, 56, 34, 53, 46, 42, 50, 36, 29, 32};
static const int SHIFTS[16] = {1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1};
static const int S[8][64] = {
    {14, 4, 13, 1, 2, 15, 11, 8, 3, 10, 6, 12, 5, 9, 0, 7, 0, 15, 7, 4, 14, 2, 13, 1, 10, 6, 12, 11, 9, 5, 3, 8,
     4, 1, 14, 8, 13, 6, 2, 11, 15, 12, 9, 7, 3, 10, 5, 0, 15, 12, 8, 2, 4, 9, 1, 7, 5, 11, 3, 14, 10, 0, 6, 13},
    {15, 1, 8, 14, 6, 11, 3, 4, 9, 7, 2, 13, 12, 0, 5, 10, 3, 13, 4, 7, 15, 2, 8, 14, 12, 0, 1, 10, 6, 9, 11, 5,
     0, 14, 7, 11, 10, 4, 13, 1, 5, 8, 12, 6, 9, 3, 2, 15, 13, 8, 10, 1, 3, 15, 4, 2, 11, 6, 7, 12, 0, 5, 14, 9},
    {10, 0, 9, 14, 6, 3, 15, 5, 1, 13, 12, 7, 11, 4, 2, 8, 13, 7, 0, 9, 3, 4, 6, 10, 2, 8, 5, 14, 12, 11, 15, 1,
     13, 6, 4, 9, 8, 15, 3, 0, 11, 1, 2, 12, 5, 10, 14, 7, 1, 10, 13, 0, 6, 9, 8, 7, 4, 15, 14, 3, 11, 5, 2, 12},
    {7, 13, 14, 3, 0, 6, 9, 10, 1, 2, 8, 5, 11, 12, 4, 15, 13, 8, 11, 5, 6, 15, 0, 3, 4, 7, 2, 12, 1, 10, 14, 9,
     10, 6, 9, 0, 12, 11, 7, 13, 15, 1, 3, 14, 5, 2, 8, 4, 3, 15, 0, 6, 10, 1, 13, 8, 9, 4, 5, 11, 12, 7, 2, 14},
    {2, 12, 4, 1, 7, 10, 11, 6, 8, 5, 3, 15, 13, 0, 14, 9, 14, 11, 2, 12, 4, 7, 13, 1, 5, 0, 15, 10, 3, 9, 8, 6,
     4, 2, 1, 11, 10, 13, 7, 8, 15, 9, 12, 5, 6, 3, 0, 14, 11, 8, 12, 7, 1, 14, 2, 13, 6, 15, 0, 9, 10, 4, 5, 3},
    {12, 1, 10, 15, 9, 2, 6, 8, 0, 13, 3, 4, 14, 7, 5, 11, 10, 15, 4, 2, 7, 12, 9, 5, 6, 1, 13, 14, 0, 11, 3, 8,
     9, 14, 15, 5, 2, 8, 12, 3, 7, 0, 4, 10, 1, 13, 11, 6, 4, 3, 2, 12, 9, 5, 15, 10, 11, 14, 1, 7, 6, 0, 8, 13},
    {4, 11, 2, 14, 15, 0, 8, 13, 3, 12, 9, 7, 5, 10, 6, 1, 13, 0, 11, 7, 4, 9, 1, 10, 14, 3, 5, 12, 2, 15, 8, 6,
     1, 4, 11, 13, 12, 3, 7, 14, 10, 15, 6, 8, 0, 5, 9, 2, 6, 11, 13, 8, 1, 4, 10, 7, 9, 5, 0, 15, 14, 2, 3, 12},
    {13, 2, 8, 4, 6, 15, 11, 1, 10, 9, 3, 14, 5, 0, 12, 7, 1, 15, 13, 8, 10, 3, 7, 4, 12, 5, 6, 11, 0, 14, 9, 2,
     7, 11, 4, 1, 9, 12, 14, 2, 0, 6, 10, 13, 15, 3, 5, 8, 2, 1, 14, 7, 4, 10, 8, 13, 15, 12, 9, 0, 3, 5, 6, 11}};

/* Takes bit table[i] (counted from 1 at the left of an in_bits-wide value) as output bit i. */
static uint64_t permute(uint64_t v, const int *table, int n, int in_bits) {
    uint64_t r = 0;
    for (int i = 0; i < n; i++) r = r << 1 | ((v >> (in_bits - table[i])) & 1);
    return r;
}

static uint32_t feistel(uint32_t r, uint64_t k) {
    uint64_t x = permute(r, E, 48, 32) ^ k;
    uint32_t s = 0;
    for (int i = 0; i < 8; i++) {
        int six = (int) (x >> (42 - 6 * i)) & 63;
        s = s << 4 | S[i][(six & 32) | ((six & 1) << 4) | ((six >> 1) & 15)];
    }
    return (uint32_t) permute(s, P, 32, 32);
}

static uint64_t block(uint64_t v, const uint64_t *keys, int rounds) {
    v = permute(v, IP, 64, 64);
    uint32_t l = (uint32_t) (v >> 32), r = (uint32_t) v;
    for (int i = 0; i < rounds; i++) {
        uint32_t t = r;
        r = l ^ feistel(r, keys[i]);
        l = t;
    }
    return permute((uint64_t) r << 32 | l, FP, 64, 64);
}

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

int main(int argc, char **argv) {
    static char line[8192], data[8192];
    char method[64] = "", keytext[64] = "";
    int rounds = 16;
    uint64_t keys[16];
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    data[0] = 0;
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (!strncmp(line, "Cryptographic_Method=", 21)) strcpy(method, line + 21);
        else if (!strncmp(line, "Key_Text=", 9)) sscanf(line + 9, "%16s", keytext);
        else if (!strncmp(line, "No_of_Iterations=", 17)) rounds = atoi(line + 17);
        else if (!strncmp(line, "Data=", 5)) strcpy(data, line + 5);
    }
    fclose(in);
    if (rounds < 1 || rounds > 16) rounds = 16;
    int decrypt = !strcmp(method, "Decryption");
    /* key schedule: PC-1 gives C and D, each shifted left every round, PC-2 picks the round key */
    uint64_t cd = permute(strtoull(keytext, NULL, 16), PC1, 56, 64);
    uint32_t c = (uint32_t) (cd >> 28), d = (uint32_t) (cd & 0xFFFFFFF);
    for (int i = 0; i < 16; i++) {
        c = ((c << SHIFTS[i]) | (c >> (28 - SHIFTS[i]))) & 0xFFFFFFF;
        d = ((d << SHIFTS[i]) | (d >> (28 - SHIFTS[i]))) & 0xFFFFFFF;
        keys[i] = permute((uint64_t) c << 28 | d, PC2, 48, 56);
    }
    if (decrypt)
        for (int i = 0; i < rounds / 2; i++) {
            uint64_t t = keys[i];
            keys[i] = keys[rounds - 1 - i];
            keys[rounds - 1 - i] = t;
        }
    if (!(out = fopen(argv[2], "w"))) return 1;
    for (int i = 0; i < rounds; i++) fprintf(out, "%012llX\n", (unsigned long long) keys[i]);
    size_t n = strlen(data);
    if (decrypt) {
        static char text[4096];
        size_t len = 0;
        for (size_t i = 0; i + 16 <= n; i += 16) {
            char hex[17];
            memcpy(hex, data + i, 16);
            hex[16] = 0;
            uint64_t v = block(strtoull(hex, NULL, 16), keys, rounds);
            for (int b = 7; b >= 0; b--) text[len++] = (char) (v >> (8 * b));
        }
        while (len > 0 && text[len - 1] == 0) len--;
        fwrite(text, 1, len, out);
        fputc('\n', out);
    } else {
        for (size_t i = 0; i < n; i += 8) {
            uint64_t v = 0;
            for (size_t b = 0; b < 8; b++) v = v << 8 | (i + b < n ? (unsigned char) data[i + b] : 0);
            fprintf(out, "%016llX", (unsigned long long) block(v, keys, rounds));
        }
        fputc('\n', out);
    }
    fclose(out);
    return 0;
}
