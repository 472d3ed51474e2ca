/*
 * Stand-in for the sample programs Exercises/ChatTCP.exe and Exercises/ChatUDP.exe of the chat
 * application exercise (programming/view/chatapplication), which are outside code that can't be
 * had. Both are built from this file; the Protocol line picks TCP or UDP.
 *
 * Usage: <program> <install>/bin <temp folder> send | receive
 * The port is fixed: 4950, TCP and UDP, on every address of the machine; the socket programming
 * stand-ins (Socket.c) use the same one.
 * <temp>/Input.txt, as ChatApplicationModel appends to it:
 *   Protocol=TCP | UDP
 *   ServerIp=<a.b.c.d, the peer>
 *   <name>:-<text>        at each Send (the text may hold several lines)
 *   <CLOSE>               at Refresh
 * receive: creates the socket, binds the port (SO_REUSEADDR, SO_REUSEPORT) and, for TCP, listens,
 *   writing "Socket Created", "Bind Succeed" and, for TCP, "Listen Succeed" to Temp.txt, or the
 *   step that failed ("Socket Creation Failed", "Bind Failed", "Listen Failed") before it ends;
 *   then it adds each text received to Temp.txt as it came: TCP one connection a text, UDP one
 *   datagram a text.
 * send: watches Input.txt and sends the lines added since its last look (once the file has stayed
 *   the same size for 0.2 s) to the peer's port as one text; when the peer can't be reached it adds
 *   "Can not establish the connection with server" (TCP, 5 s at most) or "Send Failed" (UDP) to
 *   Temp.txt.
 * Both run until <CLOSE> is written, Input.txt is gone (the exercise closed) or they are stopped.
 * Lines are added to Temp.txt whole (a side file renamed over it); the exercise shows the whole
 * Temp.txt as what was received.
 * A user's program gets the same arguments and is started beside these two (its receive binds the
 * port with SO_REUSEADDR and SO_REUSEPORT too); within 4 s it must write <temp>/Output.txt whose
 * first two lines are those of Temp.txt ("Socket Created", "Bind Succeed"), with a third line for
 * TCP and none for UDP.
 */
#include <arpa/inet.h>
#include <fcntl.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/file.h>
#include <sys/socket.h>
#include <sys/stat.h>
#include <unistd.h>


#include "Common.h"

/*
 * Reads Input.txt: the protocol, the peer and the lines after them (line ends "\n", "\r" dropped).
 * Returns the number of those lines, -1 when Input.txt is gone.
 */
static int read_input(int *tcp, char *peer, char *lines, size_t size) {
    char line[4096];
    int count = 0;
    FILE *in = fopen(input, "r");
    if (!in) return -1;
    *lines = 0;
    while (fgets(line, sizeof line, in)) {
        line[strcspn(line, "\r\n")] = 0;
        if (!strncmp(line, "Protocol=", 9)) *tcp = strcmp(line + 9, "UDP") != 0;
        else if (!strncmp(line, "ServerIp=", 9)) snprintf(peer, 256, "%s", line + 9);
        else if (strlen(lines) + strlen(line) + 2 < size) {
            strcat(strcat(lines, line), "\n");
            count++;
        }
    }
    fclose(in);
    return count;
}

/* The line "<CLOSE>" among the lines, NULL when there is none. */
static char *close_line(char *lines) {
    char *c = strstr(lines, "<CLOSE>\n");
    while (c && c != lines && c[-1] != '\n') c = strstr(c + 1, "<CLOSE>\n");
    return c;
}

static void timeouts(int s) {
    struct timeval tv = {5, 0};
    setsockopt(s, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
    setsockopt(s, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
}

static int receive(int tcp) {
    static char text[65536], lines[65536], peer[256];
    int n;
    int s = bound(tcp);
    if (s < 0) return 1;
    for (;;) {
        struct pollfd p = {s, POLLIN, 0};
        if (read_input(&tcp, peer, lines, sizeof lines) < 0 || close_line(lines)) return 0;
        if (poll(&p, 1, 200) <= 0) continue;
        if (tcp) {
            int c = accept(s, NULL, NULL), r;
            if (c < 0) continue;
            timeouts(c);
            for (n = 0; n < (int) sizeof text - 2 && (r = recv(c, text + n, sizeof text - 2 - n, 0)) > 0; n += r) {}
            close(c);
        } else {
            n = recv(s, text, sizeof text - 2, 0);
        }
        if (n <= 0) continue;
        text[n] = 0;
        if (text[n - 1] != '\n') strcat(text, "\n");
        put(text);
    }
}

static int send_lines(void) {
    static char lines[65536], peer[256];
    int tcp = 1, done = 0, count;
    off_t size = -1;
    struct stat st;
    for (;;) {
        usleep(200000);
        if (stat(input, &st) != 0) return 0;
        if (st.st_size != size) { size = st.st_size; continue; }
        if ((count = read_input(&tcp, peer, lines, sizeof lines)) < 0) return 0;
        if (count <= done) continue;
        /* the lines added since the last look */
        char *text = lines;
        for (int i = 0; i < done; i++) text = strchr(text, '\n') + 1;
        done = count;
        char *closing = close_line(text);
        if (closing) *closing = 0;
        if (*text) {
            struct sockaddr_in to = {0};
            to.sin_family = AF_INET;
            to.sin_port = htons(PORT);
            int known = inet_pton(AF_INET, peer, &to.sin_addr) == 1;
            int s = socket(AF_INET, tcp ? SOCK_STREAM : SOCK_DGRAM, 0);
            text[strlen(text) - 1] = 0;
            if (tcp) {
                timeouts(s);
                if (!known || connect(s, (struct sockaddr *) &to, sizeof to) < 0 || send(s, text, strlen(text), MSG_NOSIGNAL) < 0)
                    put("Can not establish the connection with server\n");
            } else if (!known || sendto(s, text, strlen(text), 0, (struct sockaddr *) &to, sizeof to) < 0) {
                put("Send Failed\n");
            }
            close(s);
        }
        if (closing) return 0;
    }
}

int main(int argc, char **argv) {
    static char lines[65536], peer[256];
    int tcp = 1;
    if (argc < 4) { fprintf(stderr, "usage: %s <install>/bin <temp folder> send|receive\n", argv[0]); return 1; }
    snprintf(temp, sizeof temp, "%s", argv[2]);
    snprintf(input, sizeof input, "%s/Input.txt", temp);
    if (read_input(&tcp, peer, lines, sizeof lines) < 0) { fprintf(stderr, "%s: no %s\n", argv[0], input); return 1; }
    return strcmp(argv[3], "receive") ? send_lines() : receive(tcp);
}
