/*
 * Stand-in for the sample programs Exercises/TranspEncrypt.exe and Exercises/TranspDecrypt.exe
 * of the Transposition cryptography exercise (programming/Transposition.java), which are outside
 * code that can't be had. Both are built from this file. Columnar transposition: the text is
 * written in rows as wide as the key, the last row filled up with 'X', and read out column by
 * column in the alphabetical order of the key letters (case ignored, equal letters left first).
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as Transposition writes it:
 *   Cryptographic_Technique=Transposition
 *   Cryptographic_Method=Encryption | Decryption
 *   Plain_Text: | Cipher_Text:
 *   <text>
 *   Key_Text:
 *   <key, 1 to 8 letters>
 * Temp.txt to encrypt, tokens ended by '>':
 *   line 1: the order of each key column, e.g. key CAB gives 3>1>2>
 *   line 2: the grid, row by row, one letter a token
 *   line 3: the cipher text, one letter a token
 * Temp.txt to decrypt:
 *   line 1: the converted key: for each place in alphabetical order, the key column it comes
 *           from, as digits (CAB gives 231)
 *   line 2: the order of the converted key's columns (2>3>1>)
 *   line 3: the grid with the cipher text written column by column, row by row, one letter a
 *           token; taking each row's cells in the order of line 2 gives the plain text.
 */
#include <ctype.h>
#include <stdio.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

int main(int argc, char **argv) {
    char line[256], text[256] = "", key[64] = "", method[64] = "", grid[512];
    int next = 0; /* next: 1 = the text line follows, 2 = the key line follows */
    int rank[64], from[64];
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (next == 1) { strcpy(text, line); next = 0; }
        else if (next == 2) { strcpy(key, line); next = 0; }
        else if (!strncmp(line, "Cryptographic_Method=", 21)) strcpy(method, line + 21);
        else if (!strcmp(line, "Plain_Text:") || !strcmp(line, "Cipher_Text:")) next = 1;
        else if (!strcmp(line, "Key_Text:")) next = 2;
    }
    fclose(in);
    int k = (int) strlen(key), n = (int) strlen(text);
    if (k == 0) return 1;
    int rows = n == 0 ? 1 : (n + k - 1) / k;
    /* rank[j]: place of key column j in alphabetical order, from 1; from[c]: column of place c+1 */
    for (int j = 0; j < k; j++) {
        rank[j] = 1;
        for (int i = 0; i < k; i++)
            if (toupper(key[i]) < toupper(key[j]) || (toupper(key[i]) == toupper(key[j]) && i < j)) rank[j]++;
        from[rank[j] - 1] = j;
    }
    if (!(out = fopen(argv[2], "w"))) return 1;
    if (strcmp(method, "Decryption")) {
        for (int i = 0; i < rows * k; i++) grid[i] = i < n ? text[i] : 'X';
        for (int j = 0; j < k; j++) fprintf(out, "%d>", rank[j]);
        fputc('\n', out);
        for (int i = 0; i < rows * k; i++) fprintf(out, "%c>", grid[i]);
        fputc('\n', out);
        for (int c = 0; c < k; c++)
            for (int r = 0; r < rows; r++) fprintf(out, "%c>", grid[r * k + from[c]]);
        fputc('\n', out);
    } else {
        for (int c = 0; c < k; c++) fprintf(out, "%d", from[c] + 1);
        fputc('\n', out);
        for (int c = 0; c < k; c++) fprintf(out, "%d>", from[c] + 1);
        fputc('\n', out);
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < k; c++) fprintf(out, "%c>", c * rows + r < n ? text[c * rows + r] : 'X');
        fputc('\n', out);
    }
    fclose(out);
    return 0;
}
