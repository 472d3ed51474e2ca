/*
 * Stand-in for the sample program Exercises/OFDMA.exe of the OFDMA exercise
 * (programming/view/ofdma), which is outside code that can't be had.
 *
 * Usage: OFDMA.exe Input.txt Temp.txt
 * Input.txt, as OFDMAModel writes it:
 *   Number of users = <N, 2 to 4>
 *   User<k> =<12 bits>                         (N lines)
 *   Number of sub carrier per user = <M, 2 to 4>
 * Each user's 12 bits are sent 12 / M time slots long, M bits a slot in parallel (row t holds
 * bits t*M to t*M + M - 1). A bit 1 is mapped to 1, a 0 to -1. User k (from 0) has the sub
 * carriers S(k*M) to S(k*M + M - 1): the value on sub carrier S is written "S<n>" for 1 and
 * "-S<n>" for -1, and a slot's signal is their sum, written as the terms one after another with
 * a "+" before each positive term but the first (e.g. "S0-S1+S2").
 * Temp.txt, four sections in this order, values of a row separated by tabs:
 *   Parallel Data Conversion / Bit Mapping / SubCarrier Mapping
 *     then for each user "User <k>" and its 12 / M rows of M values
 *   SubCarrier Addition
 *     then for each user "User <k>" and its 12 / M rows of one signal each
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define BITS 12

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

int main(int argc, char **argv) {
    char line[256], bits[4][BITS + 1];
    int users = 0, m = 0;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        int k;
        char *eq = strchr(line, '=');
        if (!eq) continue;
        if (!strncmp(line, "Number of users", 15)) users = atoi(eq + 1);
        else if (!strncmp(line, "Number of sub carrier", 21)) m = atoi(eq + 1);
        else if (sscanf(line, "User%d", &k) == 1 && k >= 1 && k <= 4) {
            memset(bits[k - 1], '0', BITS);
            bits[k - 1][BITS] = 0;
            strncpy(bits[k - 1], eq + 1 + strspn(eq + 1, " "), BITS);
        }
    }
    fclose(in);
    if (users < 1 || users > 4 || m < 1 || BITS % m) { fprintf(stderr, "bad input\n"); return 1; }
    static const char *sections[] = {"Parallel Data Conversion", "Bit Mapping", "SubCarrier Mapping", "SubCarrier Addition"};
    if (!(out = fopen(argv[2], "w"))) return 1;
    for (int s = 0; s < 4; s++) {
        fprintf(out, "%s\n", sections[s]);
        for (int u = 0; u < users; u++) {
            fprintf(out, "User %d\n", u + 1);
            for (int t = 0; t < BITS / m; t++) {
                for (int j = 0; j < m; j++) {
                    int one = bits[u][t * m + j] == '1', carrier = u * m + j;
                    if (s == 0) fprintf(out, "%s%c", j ? "\t" : "", one ? '1' : '0');
                    else if (s == 1) fprintf(out, "%s%d", j ? "\t" : "", one ? 1 : -1);
                    else if (s == 2) fprintf(out, "%s%sS%d", j ? "\t" : "", one ? "" : "-", carrier);
                    else fprintf(out, "%sS%d", one ? (j ? "+" : "") : "-", carrier);
                }
                fputc('\n', out);
            }
        }
    }
    fclose(out);
    return 0;
}
