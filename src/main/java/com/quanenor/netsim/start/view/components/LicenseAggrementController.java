package com.quanenor.netsim.start.view.components;

import com.jfoenix.controls.JFXButton;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;

public class LicenseAggrementController {

    /**
     * Injected by FXMLLoader by fx:id; they are null until loading completes, so initialize is the
     * first place they can be used.
     */
    @FXML private Label L1;
    @FXML private VBox vboxpane;
    @FXML private GridPane anchorLicense;
    @FXML private JFXButton okbutton;
    @FXML private TextArea licenseText;
    
    /**
     * FXMLLoader calls this no-argument initialize after injecting the fields above.
     */
    @FXML
    void initialize() {
        // Notice lines are separated by single newlines and closed by a blank line, so the label
        // ends with empty space before the box's next child.
        L1.setText( "Copyright 2020 QUANENOR LLP and its licensors. All rights reserved.\n\n" +
                    "NetSim is a registered Trade Mark. Trade Mark No: 1331357. Journal No: 1337. Class: 41.\n"+
                    "Trade Mark No: 13311356. Journal No: 1341. Class: 9.\n" +
                    "Portions include services that have been licensed to QUANENOR LLP by third Parties via third party licenses.\n\n");
        // Two pixels between the notice label and the children that follow it in the box.
        vboxpane.setSpacing(2);
        String message =
        "End User License Agreement\n" +
        "=====================  \n" +
        "NETSIM SOFTWARE AND ASSOCIATED DATA IDENTIFIED BELOW ARE LICENSED BY QUANENOR LLP SUBJECT TO THE TERMS AND CONDITIONS OF THIS END USER LICENSE AGREEMENT. BEFORE USING THE SOFTWARE, CAREFULLY READ THESE TERMS AND CONDITIONS. BY OPENING THE PACKAGE, CLICKING THE \"ACCEPT\" BUTTON, OR USING THE SOFTWARE, AS APPLICABLE, YOU INDICATE THAT YOU ACCEPT AND AGREE TO BE BOUND TO THIS AGREEMENT HEREBY. IF YOU DO NOT AGREE TO THE TERMS AND CONDITIONS OF THIS AGREEMENT, DO NOT USE THE NETSIM (PRODUCT).\n\n"+

        "Grant of License and Use of the Services\n" +
        "========================================= \n" +
        "In consideration of the payment of the purchase price for the right to use the Product, QUANENOR LLP grants you the personal, non-exclusive, non-transferable license to access and use the Product in compliance with the terms and conditions set forth in this Agreement.\n\n" +

        "You shall not reproduce, reprint, copy, store, publicly display, broadcast, transmit, modify, translate, port, publish, sublicense, assign, transfer, sell, loan, or otherwise distribute this Product without QUANENOR LLP\u2122 prior written consent.\n\n"+

        "There are software programs accessible by you as part of the services that have been licensed to QUANENOR LLP by third parties via third party licenses. You are hereby granted personal, non-exclusive, non-transferable, limited license to use the software programs and applications provided to you by QUANENOR LLP as a part of its services, provided you agree to abide by such third party licenses in so far as they relate to you.\n\n"+

        "Certain portions of the Software may be subject to the terms of the GNU General Public License and the GNU Lesser General Public License.\n\n" +
        "You hereby acknowledge that the terms and conditions of any of the foregoing licenses are subject to change at any time. You agree to carefully review and abide by the terms and conditions of these licenses to the extent these apply to the Software. This section shall survive the expiration or earlier termination of this Agreement provided that you comply with the terms and conditions of this Agreement.\n\n"+

        "License Restrictions\n" +
        "====================\n" +
        "The License is subject to the express restrictions set forth below and any other restrictions set forth in any signed agreement between QUANENOR LLP and Licensee. Licensee shall not, and shall not cause or permit any Affiliate or any Third Party to, directly or indirectly:\n\n" +

        "Use a Program or any part of a Program, for any act which infringes copyright of a Program including developing, producing, or testing a computer program containing a feature or functionality that is substantially similar in its expression to the expression contained in a Program or any part of a Program;\n\n" +
        "Adapt, translate, copy, or convert all or any part of a Program in order to create software, a principal purpose of which is to perform the same or similar functions to a Program or to replace a Program or any component of a Program;\n\n" +
        "Rent, lease, or loan the Programs; use the Programs for supporting Third Parties\u2122 use of the Programs, time share the Programs, or provide service bureau or similar service use;\n\n" +
        "Disassemble, decompile, reverse engineer a Program, or any portion thereof, or attempt to gain access to its method of operation or source code;\n\n" +
        "Sell, license, sublicense, provide access, publish, display, distribute, disseminate, assign, or otherwise transfer (whether by sale, exchange, lease, gift, or otherwise) to a Third Party the Programs, any copy or portion thereof, or any License or other rights thereto, in whole or in part, without QUANENOR LLP prior written consent\n\n" +
        "Alter, remove, or obscure any copyright, trade secret, patent, trademark, logo, proprietary and/or other legal notices on or in copies of the Programs;\n\n" +
        "Use QUANENOR LLP\u2122 name, trade names, logos, or other trademarks of QUANENOR LLP or any of its Affiliates or Licensors in any advertising,\n" +
        "promotional literature or any other material, whether in written, electronic, or other form, distributed to any Third Party, except in the form provided by QUANENOR LLP and then solely for purposes of identifying QUANENOR LLP Programs;\n\n" +
        "Access or use Programs that Licensee is not currently licensed to access or to use;\n\n"+
        "Disclose or transfer the activation key, login credentials, and/or license file to a Third Party, or allow them to be used by a Third Party except as provided herein;\n\n" +
        "Mechanize or automate the process of checking out or in license keys for one or more Programs, including by running a second session of a Program, running a Program to serve multiple users, or rebooting the License Manager, for a principal purpose of minimizing the License check out time of any Programs, or otherwise circumventing the intended License Manager operation\n\n" +

        "License Duration\n" +
        "================\n" +
        "This Agreement shall continue until the earlier of (a) termination by QUANENOR LLP or Licensee as provided below,\n" +
        "or (b) such time as there are no Programs being licensed to Licensee hereunder.\n\n" +

        "For Annual Licenses: Licensee understands and agrees that each Annual License and associated Upgrade and Support Services will expire automatically and the Programs will stop operating promptly after its corresponding one (1) year period, unless Licensee renews its License by remitting the then-current annual License fee and provided the Licensee always remains in compliance with the terms of this Agreement.\n\n" +

        "For Perpetual Licenses: Licensee shall have the right to use the Programs indefinitely, subject to the termination provisions in this Agreement. Licensee understands and agrees that the Upgrade and Support Services for each Perpetual License will terminate automatically upon expiration of the initial Upgrade and Support Services term included with the acquisition of the License." +
        "Thereafter, the Upgrade and Support Services  term may be renewed for any Program, at the then-current price, and for the then-applicable term, as long as QUANENOR LLP offers such Upgrade and Support Services for such Program and provided the Licensee always remains in compliance with the terms of this Agreement\n\n" +

        "Upgrade and Support Service\n" +
        "===========================\n" +
        "During any paid Upgrade and Support Service, if applicable, QUANENOR LLP shall provide its customary\n" +
        "Upgrade and Support Service for the licensed Programs which consists of:\n\n" +

        "Delivering subsequent releases of the Programs, if any, that are not charged for separately; exerting reasonable efforts to both\n" +
        "(a) provide, within a reasonable time, workarounds for any material programming errors in the current release of the Programs that are directly attributable to QUANENOR LLP and\n" +
        "(b) correct such errors in the next available release,provided License provides QUANENOR LLP with sufficient information to identify the errors.\n\n" +

        "During this same paid Upgrade and Support Service term, Licensee shall also be entitled to receive technical support for the current release.\n\n" +

        "Technical support means assistance by telephone, web, and e-mail with the installation and/or use of the then-current release of the licensed Programs, including all available bug fixes and patches, and their interaction with supported hardware and operating systems (Platforms).\n\n" +

        "QUANENOR LLP reserves the option to discontinue, in whole or in part, and at any time, offering Upgrade and Support Service and/or technical support for any Program, feature of a Program, or Platform, or to refuse to provide Software Maintenance Service to a Licensee whom it reasonably believes is in breach of this Agreement\n\n" +

        "Ownership and Use of the Product\n" +
        "================================ " +
        "\n\n" +                                   
        "You shall not sell, transfer, lease, encumber or assign all or part of the Product to any third party.\n\n"+

        "Intellectual Property Rights\n" +
        "============================= "+ 
        " \n\n" +                                   
        "QUANENOR LLP owns the intellectual property rights in the Product and its content. The copying, redistribution, reselling or publication of any or all of the Product or its content without express prior written consent of QUANENOR LLP is prohibited.\n\n"+

        "Ownership and / or any other right relating to the software and all intellectual property rights therein shall remain at all times with QUANENOR LLP.\n\n"+

        "You shall not reverse engineer, decompile, or disassemble the software or otherwise attempt to derive the source code or modify, adapt, or create derivative works from the software in any way or remove proprietary notices in the software.\n\n" +

        "You agree to abide by all laws and regulations in effect regarding your use of the software.\n\n"+

        "Indemnities " +
        "\n" +
        "===========  \n" +                                   
        "\n" +
        "You agree to defend, indemnify and hold QUANENOR LLP and its partners, directors, officers, employees and agents, harmless from any and all claims, damages and expenses arising out of breach of any provisions of this Agreement and / or breach of any law relating to the use of the Product or its content by you.\n\n"+

        "Dispute Resolution Mechanism\n" + 
        "============================ "+ 
        " \n\n" +                                   
        "This Agreement shall be governed by laws of India. Any dispute arising with respect to any of the terms contained in this Agreement shall be subject to the jurisdiction of the courts at Bangalore only and you irrevocably submit to the jurisdiction of such courts.\n\n"+

        "Disclaimer of all Warranties  \n"+
        "============================ "+ 
        " \n\n" +                                   
        "UNLESS OTHERWISE SPECIFICALLY PROVIDED IN THIS AGREEMENT OR MANDATORY UNDER ANY APPLICABLE LAW, QUANENOR LLP DISCLAIMS AND EXCLUDES ALL WARRANTIES, CONDITIONS AND REPRESENTATIONS (EXPRESS OR IMPLIED), IN RELATION TO ANY INDIVIDUAL SOFTWARE LICENSES INCLUDING WITHOUT LIMITATION, WARRANTIES, CONDITIONS OF TITLE, MERCHANTABILITY, QUALITY, NON-INFRINGEMENT, FITNESS FOR A PARTICULAR PURPOSE. EXCEPT AS MAY BE SPECIFICALLY SET FORTH IN THIS AGREEMENT, NEITHER QUANENOR LLP NOR ANY OF ITS DIRECTORS, PARTNERS, OFFICERS, EMPLOYEES AND AGENTS SHALL BE LIABLE FOR ANY DAMAGES INCLUDING CONSEQUENTIAL OR INCIDENTAL DAMAGES, ARISING OUT OF THE USE OF THE PRODUCT.\n\n"+

        "Disclaimer of Liability\n" +
        "=======================  \n" +                                   
        "\n" +
        "NEITHER QUANENOR LLP NOR ANY OF ITS DIRECTORS, PARTNERS, OFFICERS, EMPLOYEES AND AGENTS SHALL BE LIABLE FOR ANY DAMAGES WHATSOEVER WITH RESPECT TO ANY LICENSE OR ANY TRANSACTION CONTEMPLATED HEREIN, INCLUDING FOR ANY DIRECT, INDIRECT, SPECIAL, CONSEQUENTIAL, INCIDENTAL, ECONOMIC OR PUNITIVE DAMAGES, INCLUDING ANY LOSS OF PROFITS, LOSS OF DATA OR LOSS OF GOODWILL.\n\n"+
 
        "Waiver  \n" + 
        "============================ "+ 
        " \n\n" +                                   
        "Any failure to enforce any term of this Agreement shall not constitute a waiver of such term in the future unless such waiver so provides by its terms.  \n\n"+

        "Assignment  \n" + 
        "============================ "+ 
        " \n\n" +                                   
        "Neither this Agreement nor any of you rights or obligations here under may be assigned in whole or in part without the prior written approval of QUANENOR LLP.   \n\n"+

        "Severability  \n" + 
        "============================ "+ 
        " \n\n" +                                   
        "In the event any part of this Agreement is found to be invalid, illegal or unenforceable, the validity, legality and enforceability of the remaining provisions of this Agreement shall not be affected and same shall remain in force and effect.  \n\n"+ 

        " ";

        // setText replaces any text the FXML gave the area; with editing off, the user can still
        // scroll and select but not change the agreement.
        licenseText.setText(message);
        licenseText.setEditable(false);
        // Screen size comes from the current display mode of AWT's default screen device, less
        // fixed margins of 180 and 295 pixels; a 1920x1080 mode gives 1740 by 785.
        GraphicsDevice gd = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        int width = gd.getDisplayMode().getWidth() - 180;
        int height = gd.getDisplayMode().getHeight() - 295;

        // Offsets the box 20 pixels down from its parent's origin.
        vboxpane.setLayoutY(20);
        // The grid is cleared before okButtonAction adds the help view, so the old content never
        // sits beside it; if loading fails, the grid stays empty.
        okbutton.setOnAction((event) -> {
            anchorLicense.getChildren().clear();
            okButtonAction();
        });
       
    }

    /**
     * Loads help.fxml from this class's package and appends its root to the grid. Callers other
     * than the OK handler must clear the grid first, or the help view is added next to what is
     * already there. An IOException is only printed.
     */
    public void okButtonAction() {
       try {
        // The static FXMLLoader.load builds a fresh node tree on each call, so repeated calls add
        // separate copies.
        Node newnode = FXMLLoader.load(getClass().getResource("help.fxml"));
        anchorLicense.getChildren().add(newnode);
        }
       catch (IOException e) {
            e.printStackTrace();
        }
     }
}
