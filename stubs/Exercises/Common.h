/*
 * Shared by the socket and chat stand-ins (Socket.c, Chat.c): their port, the exercise's temp folder
 * and its Input.txt, the whole-file append to its Temp.txt that the exercise polls, and the bound
 * socket of a server or receiver.
 */
#include <arpa/inet.h>
#include <fcntl.h>
#include <stdio.h>
#include <sys/file.h>
#include <sys/socket.h>
#include <unistd.h>

#define PORT 4950

static char temp[4096], input[4096];

/* Adds the lines to <temp>/Temp.txt whole: the old content and the lines go to a side file, renamed over it. */
static void put(const char *lines) {
    char path[4200], part[4200], buf[4096];
    size_t n;
    snprintf(path, sizeof path, "%s/Temp.txt", temp);
    snprintf(part, sizeof part, "%s/Temp.txt.%d", temp, (int) getpid());
    int dir = open(temp, O_RDONLY);
    flock(dir, LOCK_EX);
    FILE *out = fopen(part, "w"), *old = fopen(path, "r");
    if (out) {
        if (old)
            while ((n = fread(buf, 1, sizeof buf, old)) > 0) fwrite(buf, 1, n, out);
        fputs(lines, out);
        fclose(out);
        rename(part, path);
    }
    if (old) fclose(old);
    flock(dir, LOCK_UN);
    close(dir);
}

/*
 * A socket bound to PORT on every address (SO_REUSEADDR, SO_REUSEPORT) and, for TCP, listening; the
 * status lines go to Temp.txt, the failed step's too, which gives -1.
 */
static int bound(int tcp) {
    struct sockaddr_in any = {0};
    int one = 1;
    int s = socket(AF_INET, tcp ? SOCK_STREAM : SOCK_DGRAM, 0);
    if (s < 0) { put("Socket Creation Failed\n"); return -1; }
    setsockopt(s, SOL_SOCKET, SO_REUSEADDR, &one, sizeof one);
    setsockopt(s, SOL_SOCKET, SO_REUSEPORT, &one, sizeof one);
    any.sin_family = AF_INET;
    any.sin_port = htons(PORT);
    any.sin_addr.s_addr = htonl(INADDR_ANY);
    if (bind(s, (struct sockaddr *) &any, sizeof any) < 0) { put("Socket Created\nBind Failed\n"); return -1; }
    if (tcp && listen(s, 5) < 0) { put("Socket Created\nBind Succeed\nListen Failed\n"); return -1; }
    put(tcp ? "Socket Created\nBind Succeed\nListen Succeed\n" : "Socket Created\nBind Succeed\n");
    return s;
}
