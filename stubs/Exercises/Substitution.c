/*
 * Stand-in for the sample programs Exercises/SubstEncrypt.exe and Exercises/SubstDecrypt.exe of
 * the Substitution cryptography exercise (programming/Substitution.java), which are outside code
 * that can't be had. Both are built from this file.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as Substitution writes it:
 *   Cryptographic_Technique=Substitution
 *   Cryptographic_Method=Encryption | Decryption
 *   Plain_Text: | Cipher_Text:
 *   <text, letters only>
 *   Key_Text:
 *   <key, 0 to 26>
 * Temp.txt: one line per letter, "<input letter>><output letter>", the output letter being the
 * input letter shifted key places forward in the alphabet (backward to decrypt), case kept.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

int main(int argc, char **argv) {
    char line[256], text[256] = "", method[64] = "";
    int key = 0, next = 0; /* next: 1 = the text line follows, 2 = the key line follows */
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (next == 1) { strcpy(text, line); next = 0; }
        else if (next == 2) { key = atoi(line); next = 0; }
        else if (!strncmp(line, "Cryptographic_Method=", 21)) strcpy(method, line + 21);
        else if (!strcmp(line, "Plain_Text:") || !strcmp(line, "Cipher_Text:")) next = 1;
        else if (!strcmp(line, "Key_Text:")) next = 2;
    }
    fclose(in);
    if (!strcmp(method, "Decryption")) key = 26 - key % 26;
    if (!(out = fopen(argv[2], "w"))) return 1;
    for (char *p = text; *p; p++) {
        char base = (*p >= 'a' && *p <= 'z') ? 'a' : 'A';
        char c = (*p >= 'A' && *p <= 'Z') || (*p >= 'a' && *p <= 'z') ? (char) (base + (*p - base + key) % 26) : *p;
        fprintf(out, "%c>%c\n", *p, c);
    }
    fclose(out);
    return 0;
}
