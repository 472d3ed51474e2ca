/*
 * Stand-in for the sample programs Exercises/XorEncrypt.exe and Exercises/XorDecrypt.exe of the
 * XOR cryptography exercise (programming/XOR.java), which are outside code that can't be had.
 * Both are built from this file.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as XOR writes it:
 *   Cryptographic_Technique=XOR
 *   Cryptographic_Method=Encryption | Decryption
 *   Plain_Text: | Cipher_Text:
 *   <text; to decrypt, the cipher as 8-bit binary groups>
 *   Key_Text:
 *   <key, as many characters as the text>
 * Temp.txt: one line per character, "<8-bit input>><8-bit key character>><8-bit XOR of both>".
 */
#include <stdio.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

static void bits(FILE *out, unsigned v) {
    for (int b = 7; b >= 0; b--) fputc((v >> b) & 1 ? '1' : '0', out);
}

int main(int argc, char **argv) {
    char line[1024], text[1024] = "", key[256] = "", method[64] = "";
    int next = 0; /* next: 1 = the text line follows, 2 = the key line follows */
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
    if (!(out = fopen(argv[2], "w"))) return 1;
    int decrypt = !strcmp(method, "Decryption");
    size_t n = decrypt ? strlen(text) / 8 : strlen(text);
    for (size_t i = 0; i < n && i < strlen(key); i++) {
        unsigned v = 0;
        if (decrypt)
            for (int b = 0; b < 8; b++) v = v << 1 | (text[8 * i + b] == '1');
        else
            v = (unsigned char) text[i];
        unsigned k = (unsigned char) key[i];
        bits(out, v); fputc('>', out); bits(out, k); fputc('>', out); bits(out, v ^ k); fputc('\n', out);
    }
    fclose(out);
    return 0;
}
