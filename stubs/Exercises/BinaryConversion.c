/*
 * Stand-in for the sample program Exercises/BinaryConversion.exe of the IPv4 Binary Conversion
 * exercise (programming/IPV4BinaryValue.java), which is outside code that can't be had.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as IPV4BinaryValue writes it:
 *   IP_Address=<a.b.c.d>
 * Temp.txt, 33 lines:
 *   1-32. one division a bit, octet by octet from the first, divisors 128, 64, ..., 1:
 *         "<dividend>><divisor>><quotient>><remainder>", where the dividend is the octet for
 *         divisor 128 and the previous remainder after it; the quotient (0 or 1) is the bit
 *   33.   the address in dotted binary ("11000000.10101000.00000001.00001010")
 */
#include <stdio.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

int main(int argc, char **argv) {
    char line[256];
    unsigned octet[4] = {0, 0, 0, 0};
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (!strncmp(line, "IP_Address=", 11)) sscanf(line + 11, "%u.%u.%u.%u", &octet[0], &octet[1], &octet[2], &octet[3]);
    }
    fclose(in);
    if (!(out = fopen(argv[2], "w"))) return 1;
    for (int i = 0; i < 4; i++) {
        unsigned dividend = octet[i] & 255;
        for (unsigned divisor = 128; divisor; divisor >>= 1) {
            fprintf(out, "%u>%u>%u>%u\n", dividend, divisor, dividend / divisor, dividend % divisor);
            dividend %= divisor;
        }
    }
    for (int i = 0; i < 4; i++) {
        for (int b = 7; b >= 0; b--) fputc((octet[i] >> b) & 1 ? '1' : '0', out);
        fputc(i < 3 ? '.' : '\n', out);
    }
    fclose(out);
    return 0;
}
