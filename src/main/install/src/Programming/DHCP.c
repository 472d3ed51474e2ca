/*
 * DHCP - interface source code of the exercise program.
 *
 * Called as:  DHCP.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 * Reads the inputs the exercise writes to Input.txt and writes its result to the second file, in
 * the layout the exercise reads.
 *
 * The rules your program must follow to match the sample line for line:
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
 *
 * Write your program here.
 */
