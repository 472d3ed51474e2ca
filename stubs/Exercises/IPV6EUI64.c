/*
 * Stand-in for the sample program Exercises/IPV6EUI64.exe of the IPv6 EUI-64 Interface
 * Identifier exercise (programming/IPV6EUI64.java), which is outside code that can't be had.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as IPV6EUI64 writes it:
 *   IPV6_Network_Id=<four groups of four hex digits, "2000:3FC8:2972:1231">
 *   MAC_Address=<XX-XX-XX-XX-XX-XX>
 * Temp.txt, nine lines, hex digits in upper case:
 *   1. the MAC address ("00-1A-2B-3C-4D-5E")
 *   2. its two halves, "<first three bytes>><last three bytes>" ("00-1A-2B>3C-4D-5E")
 *   3. the MAC address with FF-FE between the halves ("00-1A-2B-FF-FE-3C-4D-5E")
 *   4. "<first byte in hex>><first byte in 8 bits>" ("00>00000000")
 *   5. "<its 7th bit>><that bit complemented>" ("0>1")
 *   6. "<first byte with the 7th bit complemented, 8 bits>><the same in 2 hex digits>"
 *   7. "<interface identifier, line 3 with that byte>><the same in 4 colon groups>"
 *      ("02-1A-2B-FF-FE-3C-4D-5E>021A:2BFF:FE3C:4D5E")
 *   8. the network id as given
 *   9. "<network id>:<colon groups of line 7>"
 */
#include <ctype.h>
#include <stdio.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

static void bits(FILE *out, unsigned v) {
    for (int b = 7; b >= 0; b--) fputc((v >> b) & 1 ? '1' : '0', out);
}

int main(int argc, char **argv) {
    char line[256], prefix[128] = "";
    unsigned mac[6] = {0, 0, 0, 0, 0, 0};
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (!strncmp(line, "IPV6_Network_Id=", 16)) {
            strncpy(prefix, line + 16, sizeof prefix - 1);
            for (char *c = prefix; *c; c++) *c = toupper((unsigned char) *c);
        } else if (!strncmp(line, "MAC_Address=", 12))
            sscanf(line + 12, "%x-%x-%x-%x-%x-%x", &mac[0], &mac[1], &mac[2], &mac[3], &mac[4], &mac[5]);
    }
    fclose(in);
    if (!(out = fopen(argv[2], "w"))) return 1;
    unsigned first = mac[0] & 255, flipped = first ^ 2, id[8] = {flipped, mac[1], mac[2], 0xFF, 0xFE, mac[3], mac[4], mac[5]};
    fprintf(out, "%02X-%02X-%02X-%02X-%02X-%02X\n", first, mac[1], mac[2], mac[3], mac[4], mac[5]);
    fprintf(out, "%02X-%02X-%02X>%02X-%02X-%02X\n", first, mac[1], mac[2], mac[3], mac[4], mac[5]);
    fprintf(out, "%02X-%02X-%02X-FF-FE-%02X-%02X-%02X\n", first, mac[1], mac[2], mac[3], mac[4], mac[5]);
    fprintf(out, "%02X>", first); bits(out, first); fputc('\n', out);
    fprintf(out, "%u>%u\n", first >> 1 & 1, flipped >> 1 & 1);
    bits(out, flipped); fprintf(out, ">%02X\n", flipped);
    for (int i = 0; i < 8; i++) fprintf(out, i < 7 ? "%02X-" : "%02X>", id[i]);
    fprintf(out, "%02X%02X:%02X%02X:%02X%02X:%02X%02X\n", id[0], id[1], id[2], id[3], id[4], id[5], id[6], id[7]);
    fprintf(out, "%s\n", prefix);
    fprintf(out, "%s:%02X%02X:%02X%02X:%02X%02X:%02X%02X\n", prefix, id[0], id[1], id[2], id[3], id[4], id[5], id[6], id[7]);
    fclose(out);
    return 0;
}
