/*
 * Stand-in for the sample program Exercises/CharacterStuffing.exe of the Character Stuffing
 * exercise (programming/view/stuffing, exercise 15), which is outside code that can't be had.
 *
 * Usage: CharacterStuffing.exe Input.txt Temp.txt
 * Input.txt, as StuffingModel writes it:
 *   Starting Delimiter=<1 character>
 *   Destination Address=<8 characters>
 *   Source Address=<8 characters>
 *   Data=<1 to 8 characters>
 *   Checksum=<8 characters>
 *   Ending Delimiter=<1 character>
 * Each of the four inner fields is stuffed on its own: a character equal to the starting
 * delimiter is followed by one more starting delimiter, one equal to the ending delimiter by one
 * more ending delimiter; when both delimiters are the same character, a character equal to it is
 * followed by two more. The receiver removes the added characters again.
 * Temp.txt, 10 lines:
 *   Starting Delimiter=<c>
 *   Destination Address=, Source Address=, Data=, Checksum= <the stuffed fields>
 *   Ending Delimiter=<c>
 *   Destination Address=, Source Address=, Data=, Checksum= <the destuffed fields>
 */
#include <stdio.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

static void stuff(const char *in, char start, char end, char *out) {
    for (; *in; in++) {
        *out++ = *in;
        if (*in == start) *out++ = start;
        if (*in == end) *out++ = end;
    }
    *out = 0;
}

static void destuff(const char *in, char start, char end, char *out) {
    for (; *in; in++) {
        *out++ = *in;
        if (*in == start || *in == end)
            for (int added = start == end ? 2 : 1; added > 0 && in[1]; added--) in++;
    }
    *out = 0;
}

int main(int argc, char **argv) {
    static const char *keys[] = {"Destination Address=", "Source Address=", "Data=", "Checksum="};
    char line[256], field[4][64] = {"", "", "", ""}, stuffed[4][200], destuffed[4][64];
    char start = 0, end = 0;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (!strncmp(line, "Starting Delimiter=", 19)) start = line[19];
        else if (!strncmp(line, "Ending Delimiter=", 17)) end = line[17];
        else
            for (int i = 0; i < 4; i++)
                if (!strncmp(line, keys[i], strlen(keys[i]))) snprintf(field[i], sizeof field[i], "%s", line + strlen(keys[i]));
    }
    fclose(in);
    if (!(out = fopen(argv[2], "w"))) return 1;
    fprintf(out, "Starting Delimiter=%c\n", start);
    for (int i = 0; i < 4; i++) {
        stuff(field[i], start, end, stuffed[i]);
        fprintf(out, "%s%s\n", keys[i], stuffed[i]);
    }
    fprintf(out, "Ending Delimiter=%c\n", end);
    for (int i = 0; i < 4; i++) {
        destuff(stuffed[i], start, end, destuffed[i]);
        fprintf(out, "%s%s\n", keys[i], destuffed[i]);
    }
    fclose(out);
    return 0;
}
