/*
 * Stand-in for the sample program Exercises/TDMA.exe of the TDMA exercise
 * (programming/view/tdma), which is outside code that can't be had.
 *
 * Usage: TDMA.exe Input.txt Temp.txt
 * Input.txt, as TDMAModel writes it, one line:
 *   BandWidth=<kHz>>TimeSlot=<number of slots>>TimeSlotLength=<microseconds>>GuardInterval=<microseconds>>
 * The slots take turns on the whole band, one after another: each slot's user has all the
 * bandwidth for its slot, less half the guard interval at each end.
 * Temp.txt (times in microseconds, with one decimal):
 *   TimeSlot=<number of slots>>FrameLength=<slots times slot length>>
 *   then a line per slot k = 1, 2, ...:
 *   TimeSlot=<k>>BandWidth=<kHz>>Start=<slot start>>UserStart=<start + guard/2>>UserEnd=<end - guard/2>>End=<slot end>>
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* The number after "key" in line, 0 when it is missing. */
static double number(const char *line, const char *key) {
    const char *v = strstr(line, key);
    return v ? atof(v + strlen(key)) : 0;
}

int main(int argc, char **argv) {
    char line[512] = "";
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    if (!fgets(line, sizeof line, in)) line[0] = 0;
    fclose(in);
    int bandwidth = (int) number(line, "BandWidth="), slots = (int) number(line, "TimeSlot=");
    double length = number(line, "TimeSlotLength="), guard = number(line, "GuardInterval=");
    if (!(out = fopen(argv[2], "w"))) return 1;
    fprintf(out, "TimeSlot=%d>FrameLength=%.1f>\n", slots, slots * length);
    for (int k = 1; k <= slots; k++) {
        double start = (k - 1) * length, end = k * length;
        fprintf(out, "TimeSlot=%d>BandWidth=%d>Start=%.1f>UserStart=%.1f>UserEnd=%.1f>End=%.1f>\n",
                k, bandwidth, start, start + guard / 2, end - guard / 2, end);
    }
    fclose(out);
    return 0;
}
