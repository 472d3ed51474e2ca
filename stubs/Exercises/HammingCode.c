/*
 * Stand-in for the sample program Exercises/HammingCode.exe of the Hamming Code exercise
 * (programming/HammingCode.java), which is outside code that can't be had.
 *
 * Usage: HammingCode.exe Input.txt Temp.txt
 * Input.txt, as HammingCode writes it:
 *   Parity=Odd | Even
 *   Data=<1 to 8 letters>
 *   Error_Position=<n, counted from the right of the data bits>
 *   Data_Bits_Original=<8 bits a letter>
 *   Data_Bits_Error=<the same bits with bit n from the right inverted>
 * The Hamming string of m data bits has r check bits, r the number of powers of two up to m, at
 * the positions 1, 2, 4, ... of the m + r positions (position 1 at the right); the data bits
 * fill the other positions from the highest down, in their order. Check bit p covers the data
 * positions q with q & p not 0.
 * Temp.txt:
 *   r
 *   r lines for the original bits, one per check bit p = 1, 2, 4, ...:
 *     <the covered data bits, highest position first>><XOR of them>><check bit>
 *     (the check bit is the XOR for Even parity, its inverse for Odd)
 *   r such lines for the bits with the error
 *   <each p whose check bit differs between the two, ascending>><their sum, the error position>
 * All fields are separated by '>'.
 */
#include <stdio.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

/* Writes the check-bit lines of one bit string and stores each check bit in value[]. */
static void checks(FILE *out, const char *bits, int m, int r, int odd, int *value) {
    int n = m + r, at[80];
    /* at[q] = index into bits of the data bit at Hamming position q, or -1 for a check bit */
    for (int q = n, i = 0; q >= 1; q--) at[q] = (q & (q - 1)) == 0 ? -1 : i++;
    for (int k = 0; k < r; k++) {
        int p = 1 << k, x = 0;
        for (int q = n; q >= 1; q--)
            if (at[q] >= 0 && (q & p)) {
                fprintf(out, "%c>", bits[at[q]]);
                x ^= bits[at[q]] == '1';
            }
        value[k] = x ^ odd;
        fprintf(out, "%d>%d\n", x, value[k]);
    }
}

int main(int argc, char **argv) {
    char line[256], parity[16] = "", original[80] = "", error[80] = "";
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (!strncmp(line, "Parity=", 7)) sscanf(line + 7, "%15s", parity);
        else if (!strncmp(line, "Data_Bits_Original=", 19)) sscanf(line + 19, "%79s", original);
        else if (!strncmp(line, "Data_Bits_Error=", 16)) sscanf(line + 16, "%79s", error);
    }
    fclose(in);
    int m = (int) strlen(original), r = 0, odd = !strcmp(parity, "Odd");
    while ((1 << r) <= m) r++;
    if (m == 0 || (int) strlen(error) != m) { fprintf(stderr, "no data bits\n"); return 1; }
    int v1[8], v2[8], sum = 0;
    if (!(out = fopen(argv[2], "w"))) return 1;
    fprintf(out, "%d\n", r);
    checks(out, original, m, r, odd, v1);
    checks(out, error, m, r, odd, v2);
    for (int k = 0; k < r; k++)
        if (v1[k] != v2[k]) {
            fprintf(out, "%d>", 1 << k);
            sum += 1 << k;
        }
    fprintf(out, "%d\n", sum);
    fclose(out);
    return 0;
}
