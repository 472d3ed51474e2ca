/*
 * Stand-in for the sample program Exercises/DHCP.exe of the Dynamic Host Configuration exercise
 * (programming/view/dhcp/DHCPView.java, model/DHCPModel.java), which is outside code that can't
 * be had.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as DHCPModel writes it:
 *   Number_of_Clients = <k, 1 to 6>
 *   Start_Address = <a.b.c.d>
 *   End_Address = <a.b.c.d>
 *   Mask = <a.b.c.d>
 * The server leases the pool Start_Address to End_Address in order: client i (1 to k) gets the
 * i-th address of the pool; a client the pool can't serve gets 0.0.0.0 and a DHCPNAK.
 * Temp.txt: for each client i in turn, k + 11 lines, "message>address>from>to" (client i is
 * Client_<i>, its address 0.0.0.0 while it has none) and then four lines "name>value":
 *   DHCPDISCOVER>0.0.0.0>Client_<i>>Switch
 *   DHCPDISCOVER>0.0.0.0>Switch>Server, then DHCPDISCOVER>0.0.0.0>Switch>Client_<j> for every
 *     other client j in order (the switch floods the broadcast: k lines in all)
 *   DHCPOFFER>{address}>Server>Switch          DHCPOFFER>{address}>Switch>Client_<i>
 *   DHCPREQUEST>{address}>Client_<i>>Switch    DHCPREQUEST>{address}>Switch>Server
 *   DHCPACK>{address}>Server>Switch            DHCPACK>{address}>Switch>Client_<i>
 *     (each pair on two lines; an unserved client has DHCPNAK>0.0.0.0 in all six)
 *   Subnet_Mask>{mask}
 *   Pool_Start>{start}
 *   Pool_End>{end}
 *   Addresses_Left>{addresses of the pool not yet leased}
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static unsigned long parse(const char *s) {
    unsigned a = 0, b = 0, c = 0, d = 0;
    sscanf(s, "%u.%u.%u.%u", &a, &b, &c, &d);
    return (unsigned long) a << 24 | b << 16 | c << 8 | d;
}

static void dotted(unsigned long v, char *out) {
    sprintf(out, "%lu.%lu.%lu.%lu", v >> 24 & 255, v >> 16 & 255, v >> 8 & 255, v & 255);
}

int main(int argc, char **argv) {
    char line[256], mask[32] = "", start_text[32], end_text[32], address[32];
    unsigned long start = 0, end = 0;
    int clients = 0;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        char *value = strchr(line, '=');
        if (!value) continue;
        for (value++; *value == ' '; value++)
            ;
        if (!strncmp(line, "Number_of_Clients", 17)) clients = atoi(value);
        else if (!strncmp(line, "Start_Address", 13)) start = parse(value);
        else if (!strncmp(line, "End_Address", 11)) end = parse(value);
        else if (!strncmp(line, "Mask", 4)) sscanf(value, "%31s", mask);
    }
    fclose(in);
    if (clients < 1 || end < start || !(out = fopen(argv[2], "w"))) return 1;
    dotted(start, start_text);
    dotted(end, end_text);
    unsigned long size = end - start + 1, leased = 0;
    for (int i = 1; i <= clients; i++) {
        int served = leased < size;
        if (served) dotted(start + leased++, address);
        else strcpy(address, "0.0.0.0");
        fprintf(out, "DHCPDISCOVER>0.0.0.0>Client_%d>Switch\n", i);
        fprintf(out, "DHCPDISCOVER>0.0.0.0>Switch>Server\n");
        for (int j = 1; j <= clients; j++)
            if (j != i) fprintf(out, "DHCPDISCOVER>0.0.0.0>Switch>Client_%d\n", j);
        const char *names[] = {"DHCPOFFER", "DHCPREQUEST", "DHCPACK"};
        for (int m = 0; m < 3; m++) {
            const char *name = served ? names[m] : "DHCPNAK";
            if (m == 1) {
                fprintf(out, "%s>%s>Client_%d>Switch\n", name, address, i);
                fprintf(out, "%s>%s>Switch>Server\n", name, address);
            } else {
                fprintf(out, "%s>%s>Server>Switch\n", name, address);
                fprintf(out, "%s>%s>Switch>Client_%d\n", name, address, i);
            }
        }
        fprintf(out, "Subnet_Mask>%s\nPool_Start>%s\nPool_End>%s\nAddresses_Left>%lu\n", mask, start_text, end_text, size - leased);
    }
    fclose(out);
    return 0;
}
